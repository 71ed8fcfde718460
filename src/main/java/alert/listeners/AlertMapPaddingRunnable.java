/*
 * Runnable that sets the bottom padding of the alert map to the current height of the dialog's
 * content layout. Map content then sits clear of that layout. It reads the map and the view
 * binding from the fragment at run time, so both must be assigned before it runs.
 */
package alert.listeners;

import maps.GoogleMap;
import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertLocationMapDialogFragment;
import app.ui.binding.DetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AlertMapPaddingRunnable implements Runnable {
    public final AlertLocationMapDialogFragment fragment;

    public AlertMapPaddingRunnable(AlertLocationMapDialogFragment alertLocationMapDialogFragment) {
        this.fragment = alertLocationMapDialogFragment;
    }

    @Override
    public final void run() {
        AlertLocationMapDialogFragment alertLocationMapDialogFragment = this.fragment;
        if (alertLocationMapDialogFragment != null) {
            GoogleMap mMap = alertLocationMapDialogFragment.mMap;
            if (mMap != null) {
                DetailBinding viewBinding = alertLocationMapDialogFragment.viewBinding;
                if (viewBinding != null) {
                    // The height is read when run() executes, not when the runnable is built. For
                    // example, a content layout 240 px tall gives padding (0, 0, 0, 240). Before
                    // the layout has been measured, getHeight() returns 0 and the padding is zero.
                    mMap.setPadding(0, 0, 0, viewBinding.contentLayout.getHeight());
                } else {
                    // The checks run in a set order: fragment, then mMap, then viewBinding. The
                    // first missing one throws, and no padding is applied.
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(alertLocationMapDialogFragment, "this$0");
            throw null;
        }
    }
}

/*
 * Click handler for the alert location map dialog that hides the dialog's footer through the
 * fragment it was built with. It does not close the dialog.
 */
package alert.listeners;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AlertLocationCloseListener implements View.OnClickListener {
    /**
     * Set once in the constructor. A null value passes construction and fails only when a click
     * arrives.
     */
    public final AlertLocationMapDialogFragment fragment;

    public AlertLocationCloseListener(AlertLocationMapDialogFragment alertLocationMapDialogFragment) {
        this.fragment = alertLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertLocationMapDialogFragment alertLocationMapDialogFragment = this.fragment;
        if (alertLocationMapDialogFragment != null) {
            alertLocationMapDialogFragment.hideFooter();
        } else {
            // With a null fragment this Kotlin check throws NullPointerException, so the throw
            // after it is never reached.
            Intrinsics.checkNotNullParameter(alertLocationMapDialogFragment, "this$0");
            throw null;
        }
    }
}

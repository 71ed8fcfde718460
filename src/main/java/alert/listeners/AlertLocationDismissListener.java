/*
 * Holds one map dialog fragment and ends that dialog on each click of the view it is attached to.
 * The clicked view itself is not consulted.
 */
package alert.listeners;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the alert location map dialog by calling dismiss() on its
 * fragment.
 */
public final class AlertLocationDismissListener implements View.OnClickListener {
    /**
     * Final and set once. Every click acts on this same dialog instance, even after it has been
     * dismissed once.
     */
    public final AlertLocationMapDialogFragment fragment;

    public AlertLocationDismissListener(AlertLocationMapDialogFragment alertLocationMapDialogFragment) {
        this.fragment = alertLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertLocationMapDialogFragment alertLocationMapDialogFragment = this.fragment;
        if (alertLocationMapDialogFragment != null) {
            alertLocationMapDialogFragment.dismiss();
        } else {
            // A null fragment makes this check throw NullPointerException, so nothing is dismissed
            // and the throw below is never reached.
            Intrinsics.checkNotNullParameter(alertLocationMapDialogFragment, "this$0");
            throw null;
        }
    }
}

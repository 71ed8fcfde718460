package alert.listeners;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertDetailDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the alert detail dialog by calling dismiss() on the fragment it
 * was built with.
 */
public final class AlertDetailDismissListener implements View.OnClickListener {
    public final AlertDetailDialogFragment fragment;

    public AlertDetailDismissListener(AlertDetailDialogFragment alertDetailDialogFragment) {
        this.fragment = alertDetailDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDetailDialogFragment alertDetailDialogFragment = this.fragment;

        if (alertDetailDialogFragment != null) {
            // A null fragment is never tolerated: the else branch always throws, so this call is
            // the only normal path.
            alertDetailDialogFragment.dismiss();
        } else {
            Intrinsics.checkNotNullParameter(alertDetailDialogFragment, "this$0");
            throw null;
        }
    }
}

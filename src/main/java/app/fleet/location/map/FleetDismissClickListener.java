/*
 * Click handler that closes the fleet map dialog by calling dismiss on the fragment it was built
 * with; the null check on that fragment fails at once if the listener was created without one.
 */
package app.fleet.location.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FleetDismissClickListener implements View.OnClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetDismissClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}

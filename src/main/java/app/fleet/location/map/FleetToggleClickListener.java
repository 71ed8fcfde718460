/*
 * Click handler for the auto-refresh toggle: it flips the fragment's autoRefresh flag, repaints
 * the toggle background to match the new state and restarts the refresh timer.
 */
package app.fleet.location.map;

import android.view.View;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import app.ui.binding.FleetLocationMapBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FleetToggleClickListener implements View.OnClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetToggleClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The compound assignment flips the flag and tests the new value: false becomes true and
        // picks the white circle, true becomes false and picks the gray one.
        if (fragment.autoRefresh ^= true) {
            FleetLocationMapBinding viewBinding = fragment.viewBinding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            viewBinding.toggleLayout.setBackgroundResource(R.drawable.bg_circle_white);
        } else {
            FleetLocationMapBinding viewBinding = fragment.viewBinding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            viewBinding.toggleLayout.setBackgroundResource(R.drawable.bg_circle_gray);
        }
        // This runs after both branches, so the timer is restarted whichever way the flag went.
        fragment.startRefreshTimer();
    }
}

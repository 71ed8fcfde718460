/*
 * Observer for a Boolean loading signal that hides the map dialog's spinner and starts the
 * fragment's refresh timer once a value arrives.
 */
package app.fleet.location.map;

import android.view.View;
import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import app.ui.binding.FleetLocationMapBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FleetLoadingObserver implements Observer {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetLoadingObserver(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean bool = (Boolean) obj;
        // Any non-null value counts, so false hides the spinner and starts the timer just as true
        // does; only a null emission is ignored and leaves the spinner as it was.
        if (bool != null) {
            FleetLocationMapBinding viewBinding = fragment.viewBinding;
            // An unset viewBinding raises UninitializedPropertyAccessException before the spinner
            // or timer is touched.
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            // GONE, so the spinner also stops taking up layout space.
            viewBinding.loadingView.setVisibility(View.GONE);
            fragment.startRefreshTimer();
        }
    }
}

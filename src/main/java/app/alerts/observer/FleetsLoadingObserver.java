package app.alerts.observer;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.FleetsFragment;

/**
 * Observer that monitors the loading state of fleets data.
 *
 * This class implements the [Observer] interface to observe changes in
 * the loading status of the fleets data. When a loading state arrives,
 * it stops the refresh indicator, hides the loading view and updates
 * the fragment's view.
 */
public final class FleetsLoadingObserver implements Observer<Boolean> {

    public final FleetsFragment fragment;

    public FleetsLoadingObserver(FleetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean response) {

        Log.d("LOG - FleetsFragment...", "isLoadingObserver: " + response);

        if (response != null) {
            // stop the swipe refresh indicator
            fragment.viewBinding.refreshLayout.setRefreshing(false);
            // hide the loading view
            fragment.viewBinding.thirdLayout.setVisibility(View.GONE);
            // update the view for the loaded data
            fragment.updateEmptyView();
        }
    }

}

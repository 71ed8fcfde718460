package app.alerts.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.DevicesFragment;

/**
 * Observer that monitors the loading state of the devices data.
 *
 * This class implements the [Observer] interface to listen for changes
 * in the loading state of the devices. When a loading state arrives,
 * it stops the refresh indicator, hides the loading view, updates the
 * view and schedules the next reload.
 */
public final class DevicesLoadingObserver implements Observer<Boolean> {

    public final DevicesFragment fragment;

    public DevicesLoadingObserver(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean response) {

        if (response != null) {

            // Stop the swipe refresh indicator
            fragment.viewBinding.refreshLayout.setRefreshing(false);
            // Stop the infinite loading
            fragment.viewBinding.secondLayout.setVisibility(View.GONE);

            fragment.isLoaded = false;

            // Update the view for the loaded data
            fragment.updateEmptyView();

            // Request the data again after 60 seconds
            if (fragment.refreshTimer != null) fragment.refreshTimer.cancel();
            fragment.refreshTimer = new DevicesRetryTimer(fragment, 60000L);

            fragment.refreshTimer.start();
        }
    }

}

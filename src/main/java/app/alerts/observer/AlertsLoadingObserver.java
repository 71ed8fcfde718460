package app.alerts.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.AlertsFragment;

/**
 * Observer that responds to changes in the loading state of the alerts data.
 *
 * This class implements the [Observer] interface to listen for updates to the
 * loading status of the alerts data. When a loading state arrives, it stops the
 * refresh indicator, hides the loading view and updates the fragment's view.
 */
public final class AlertsLoadingObserver implements Observer<Boolean> {

    public final AlertsFragment fragment;

    public AlertsLoadingObserver(AlertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean response) {

        if (response != null) {
            // stop the swipe refresh indicator
            fragment.viewBinding.refreshLayout.setRefreshing(false);
            // hide the loading view
            fragment.viewBinding.secondLayout.setVisibility(View.GONE);
            // update the view for the loaded data
            fragment.updateEmptyView();
        }
    }

}

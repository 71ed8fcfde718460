package app.alerts.observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belranix.vyrtrack.view.ui.fragment.AlertsFragment;

/**
 * Listener for refreshing the alerts list.
 *
 * This class implements the [SwipeRefreshLayout.OnRefreshListener] interface
 * to handle the swipe-to-refresh action. When the user triggers a refresh,
 * it asks the fragment to load the alerts again.
 */
public final class AlertsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AlertsFragment fragment;

    public AlertsRefreshListener(AlertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        fragment.loadAlerts();
    }


}

package app.alerts.observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belranix.vyrtrack.view.ui.fragment.FleetsFragment;

/**
 * Listener for refreshing the list of available fleets.
 *
 * This class implements the [SwipeRefreshLayout.OnRefreshListener] interface
 * to detect when the user initiates a refresh action, and then asks the
 * fragment to load the fleets again.
 */
public final class FleetsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FleetsFragment fragment;

    public FleetsRefreshListener(FleetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        fragment.loadFleets();
    }

}

package app.alerts.observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belranix.vyrtrack.view.ui.fragment.DevicesFragment;

/**
 * Listener for refreshing the list of devices.
 *
 * This class implements the [SwipeRefreshLayout.OnRefreshListener] interface
 * to detect when the user initiates a refresh action, and then asks the
 * fragment to load the devices again.
 */
public final class DevicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DevicesFragment fragment;

    public DevicesRefreshListener(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        fragment.isLoaded = false;

        fragment.loadDevices();
    }

}

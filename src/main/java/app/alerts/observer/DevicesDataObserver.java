package app.alerts.observer;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.DevicesFragment;

import java.util.List;

/**
 * Observer that monitors changes in the data of the devices.
 *
 * This class implements the [Observer] interface to listen for updates
 * to the list of devices. When new data is received, it stores the item
 * count, updates the view and hands the list to the device adapter.
 */
public final class DevicesDataObserver implements Observer<List> {

    public final DevicesFragment fragment;

    public DevicesDataObserver(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List response) {

        // Data retrieved successfully
        // Store the number of items
        fragment.itemCount = response.size();
        // Update the view for the loaded data
        fragment.updateEmptyView();

        fragment.deviceAdapter.setDevices(response);
    }

}

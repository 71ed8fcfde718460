/*
 * Stores the result of a fleet-devices request in a DevicesViewModel: the FleetDevicesData list
 * goes to items, an error text goes to status, and loading receives TRUE on both paths.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.FleetDevicesData;

import java.util.List;

public final class DevicesLoadCallback implements ResultCallback<List<FleetDevicesData>> {

    public final DevicesViewModel viewModel;

    public DevicesLoadCallback(DevicesViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(List<FleetDevicesData> result) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.items.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

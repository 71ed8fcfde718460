/*
 * Passes a location request's outcome to a DeviceLocationMapViewModel: the DeviceData list is set
 * on items or an error text is posted to status, and TRUE is posted to loading on success or
 * failure.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.DeviceData;

import java.util.List;

public final class LocationDataCallback implements ResultCallback<List<DeviceData>> {

    public final DeviceLocationMapViewModel viewModel;

    public LocationDataCallback(DeviceLocationMapViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(List<DeviceData> result) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.items.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

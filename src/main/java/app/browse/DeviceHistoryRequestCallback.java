/*
 * Delivers a device-history result to a DeviceHistoryDialogViewModel: the DeviceData list lands in
 * items, an error text lands in status, and TRUE is posted to loading after either outcome.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.DeviceData;

import java.util.List;

public final class DeviceHistoryRequestCallback implements ResultCallback<List<DeviceData>> {

    public final DeviceHistoryDialogViewModel viewModel;

    public DeviceHistoryRequestCallback(DeviceHistoryDialogViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(List<DeviceData> result) {
        viewModel.loading.postValue(Boolean.TRUE);
        // setValue only works on the main thread.
        viewModel.items.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

/*
 * Sends the outcome of a DeviceService.getDevices call, such as the one
 * DeviceHistoryMapDialogViewModel.getHistory makes, back into that ViewModel: the DeviceData list
 * goes to items or the error text goes to status, and TRUE is posted to loading either way.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.DeviceData;

import java.util.List;

public final class DeviceHistoryMapRequestCallback implements ResultCallback<List<DeviceData>> {

    public final DeviceHistoryMapDialogViewModel viewModel;

    public DeviceHistoryMapRequestCallback(DeviceHistoryMapDialogViewModel viewModel2) {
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

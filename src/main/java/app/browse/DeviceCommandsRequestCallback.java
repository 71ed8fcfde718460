/*
 * Feeds the command list of a request into a DeviceCommandsDialogViewModel: success sets items,
 * failure posts the message to status, and both outcomes post TRUE to loading.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.DeviceCommandsData;

import java.util.List;

public final class DeviceCommandsRequestCallback implements ResultCallback<List<DeviceCommandsData>> {

    public final DeviceCommandsDialogViewModel viewModel;

    public DeviceCommandsRequestCallback(DeviceCommandsDialogViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(List<DeviceCommandsData> result) {
        viewModel.loading.postValue(Boolean.TRUE);
        // setValue, unlike postValue, must be called on the main thread.
        viewModel.items.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

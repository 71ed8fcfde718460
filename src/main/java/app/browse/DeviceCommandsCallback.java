/*
 * Reports a device command request to a DeviceCommandsViewModel: a success string goes to result,
 * an error text goes to status, and TRUE is posted to loading in both cases.
 */
package app.browse;

import app.callback.ResultCallback;

public final class DeviceCommandsCallback implements ResultCallback<String> {
    public final DeviceCommandsViewModel viewModel;

    public DeviceCommandsCallback(DeviceCommandsViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(String result) {
        viewModel.loading.postValue(Boolean.TRUE);
        // setValue requires the main thread.
        viewModel.result.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }
}

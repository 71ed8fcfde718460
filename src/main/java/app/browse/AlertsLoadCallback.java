/*
 * Writes an alert request's outcome into an AlertsViewModel: the list goes to items or the error
 * text goes to status, and TRUE is posted to loading either way.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.AlertData;

import java.util.List;

public final class AlertsLoadCallback implements ResultCallback<List<AlertData>> {

    public final AlertsViewModel viewModel;

    public AlertsLoadCallback(AlertsViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(List<AlertData> result) {
        viewModel.loading.postValue(Boolean.TRUE);
        // Unlike postValue, setValue must run on the main thread.
        viewModel.items.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

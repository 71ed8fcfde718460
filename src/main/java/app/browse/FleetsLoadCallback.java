/*
 * Writes a fleet request's outcome into a FleetsViewModel: a FleetData list goes to items or the
 * error text goes to status, and TRUE is posted to loading either way.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.FleetData;

import java.util.List;

public final class FleetsLoadCallback implements ResultCallback<List<FleetData>> {

    public final FleetsViewModel viewModel;

    public FleetsLoadCallback(FleetsViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(List<FleetData> result) {
        viewModel.loading.postValue(Boolean.TRUE);
        // setValue must be called on the main thread.
        viewModel.items.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

/*
 * Routes the FleetDevicesData list or error text of a fleets-map request into a
 * FleetsMapDialogViewModel: it sets items or posts status, and posts TRUE to loading in both
 * cases.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.FleetDevicesData;

import java.util.List;

public final class FleetsMapRequestCallback implements ResultCallback<List<FleetDevicesData>> {

    public final FleetsMapDialogViewModel viewModel;

    public FleetsMapRequestCallback(FleetsMapDialogViewModel viewModel2) {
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

package app.browse;

import app.callback.ResultCallback;
import app.model.DeviceData;

import java.util.List;

public final class LocationDataCallback implements ResultCallback<List<DeviceData>> {

    public final DeviceLocationMapViewModel viewModel;

    public LocationDataCallback(DeviceLocationMapViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    /**
     * Whatever list arrives, including null or empty, reaches items unchanged after loading
     * becomes TRUE.
     */
    @Override
    public void onSuccess(List<DeviceData> result) {
        viewModel.loading.h(Boolean.TRUE);
        viewModel.items.i(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.h(Boolean.TRUE);
        viewModel.status.h(status);
    }

}

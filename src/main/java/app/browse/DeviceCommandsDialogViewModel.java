package app.browse;

import android.content.Context;

import app.data.remote.DeviceHelperHolder;
import app.model.DeviceCommandsData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Owns a fresh DeviceHelperHolder per instance; DeviceCommandsRequestCallback fills items, status and loading
 * from its results.
 */
public final class DeviceCommandsDialogViewModel extends ViewModel {

    public final DeviceHelperHolder repository;
    public MutableLiveData<List<DeviceCommandsData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceCommandsDialogViewModel() {
        this.repository = new DeviceHelperHolder();
        this.items = new MutableLiveData<List<DeviceCommandsData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

    public final void getCommands(String device, Context appContext) {
        repository.getCommands(device, appContext, new DeviceCommandsRequestCallback(this));
    }

}

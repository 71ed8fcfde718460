/*
 * Starts a commands fetch for one device and hands the outcome to observers of the three LiveData
 * fields below.
 */
package app.browse;

import android.content.Context;

import app.data.remote.CommandsService;
import app.model.DeviceCommandsData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Owns a fresh CommandsService per instance; DeviceCommandsRequestCallback fills items, status and loading
 * from its results.
 */
public final class DeviceCommandsDialogViewModel extends ViewModel {

    public final CommandsService repository;
    public MutableLiveData<List<DeviceCommandsData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceCommandsDialogViewModel() {
        this.repository = new CommandsService();
        this.items = new MutableLiveData<List<DeviceCommandsData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

    /**
     * Each call builds a new DeviceCommandsRequestCallback bound to this instance, and nothing
     * merges repeated calls, so two calls queue two requests whose callbacks both write items.
     */
    public final void getCommands(String device, Context appContext) {
        repository.getCommands(device, appContext, new DeviceCommandsRequestCallback(this));
    }

}

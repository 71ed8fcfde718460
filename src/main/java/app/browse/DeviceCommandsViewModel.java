package app.browse;

import app.data.remote.CommandsService;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Uses the same CommandsService type as DeviceCommandsDialogViewModel but builds its own instance; result
 * holds one string.
 */
public final class DeviceCommandsViewModel extends ViewModel {

    public final CommandsService repository;
    public MutableLiveData<String> result;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceCommandsViewModel() {
        this.repository = new CommandsService();
        this.result = new MutableLiveData<String>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }
}

package app.browse;

import app.data.remote.DeviceHelperHolder;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Uses the same DeviceHelperHolder type as DeviceCommandsDialogViewModel but builds its own instance; result
 * holds one string.
 */
public final class DeviceCommandsViewModel extends ViewModel {

    public final DeviceHelperHolder repository;
    public MutableLiveData<String> result;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceCommandsViewModel() {
        this.repository = new DeviceHelperHolder();
        this.result = new MutableLiveData<String>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }
}

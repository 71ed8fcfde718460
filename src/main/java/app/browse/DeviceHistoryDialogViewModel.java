/*
 * Keeps a device's history for a dialog as LiveData holding a DeviceData list, a status message
 * and a loading flag, backed by its own DeviceService; DeviceHistoryRequestCallback is the type
 * that writes these fields.
 */
package app.browse;

import app.data.remote.DeviceService;
import app.model.DeviceData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class DeviceHistoryDialogViewModel extends ViewModel {

    public final DeviceService repository;
    public MutableLiveData<List<DeviceData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceHistoryDialogViewModel() {
        this.repository = new DeviceService();
        this.items = new MutableLiveData<List<DeviceData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

/*
 * Holds device locations for a map as LiveData: a DeviceData list, a status text and a loading
 * flag, all without a value at first; it builds its own DeviceService, and LocationDataCallback
 * fills the fields.
 */
package app.browse;

import app.data.remote.DeviceService;
import app.model.DeviceData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class DeviceLocationMapViewModel extends ViewModel {

    public final DeviceService repository;
    public MutableLiveData<List<DeviceData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceLocationMapViewModel() {
        this.repository = new DeviceService();
        this.items = new MutableLiveData<List<DeviceData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

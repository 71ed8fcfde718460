package app.browse;

import android.content.Context;

import app.data.remote.DeviceService;
import app.model.DeviceData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds DeviceData lists from its own DeviceService; DeviceHistoryMapRequestCallback is what writes these
 * fields.
 */
public final class DeviceHistoryMapDialogViewModel extends ViewModel {

    public final DeviceService repository;
    public MutableLiveData<List<DeviceData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DeviceHistoryMapDialogViewModel() {
        this.repository = new DeviceService();
        this.items = new MutableLiveData<List<DeviceData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

    /** Asks the device's positions for the params (device, date_start, date_end); DeviceHistoryMapRequestCallback answers. */
    public final void getHistory(Context context, JSONObject params) {
        repository.getDevices(context, params, new DeviceHistoryMapRequestCallback(this));
    }

}

package app.browse;

import android.content.Context;

import app.data.remote.DeviceService;
import app.model.DeviceData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds DeviceData lists from its own DeviceService; PlaylistListObserver is what writes these
 * fields.
 */
public final class PlaylistListViewModel extends ViewModel {

    public final DeviceService repository;
    public MutableLiveData<List<DeviceData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public PlaylistListViewModel() {
        this.repository = new DeviceService();
        this.items = new MutableLiveData<List<DeviceData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

    /** Asks the device's positions for the params (device, date_start, date_end); PlaylistListObserver answers. */
    public final void getHistory(Context context, JSONObject params) {
        repository.getDevices(context, params, new PlaylistListObserver(this));
    }

}

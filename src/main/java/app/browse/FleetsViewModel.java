package app.browse;

import app.data.remote.ApiHolder;
import app.model.FleetData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Owns a new ApiHolder per instance; FleetsLoadCallback writes items, status and loading.
 */
public final class FleetsViewModel extends ViewModel {

    public final ApiHolder repository;
    public MutableLiveData<List<FleetData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public FleetsViewModel() {
        this.repository = new ApiHolder();
        this.items = new MutableLiveData<List<FleetData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

/*
 * Holds fleet-list state for observers; items, status and loading carry no value until a load
 * reports back.
 */
package app.browse;

import app.data.remote.FleetService;
import app.model.FleetData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Owns a new FleetService per instance; FleetsLoadCallback writes items, status and loading.
 */
public final class FleetsViewModel extends ViewModel {

    public final FleetService repository;
    /**
     * This field is not final, so swapping in a new holder cuts off observers already attached to
     * the old one.
     */
    public MutableLiveData<List<FleetData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public FleetsViewModel() {
        this.repository = new FleetService();
        this.items = new MutableLiveData<List<FleetData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

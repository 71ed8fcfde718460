/*
 * Holds a device list for observers, backed by its own FleetVehiclesService; DevicesLoadCallback
 * fills items, status and loading.
 */
package app.browse;

import app.data.remote.FleetVehiclesService;
import app.model.FleetDevicesData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class DevicesViewModel extends ViewModel {

    /**
     * FleetsMapDialogViewModel uses the same service type, but each ViewModel creates a separate
     * instance.
     */
    public final FleetVehiclesService repository;
    public MutableLiveData<List<FleetDevicesData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public DevicesViewModel() {
        this.repository = new FleetVehiclesService();
        this.items = new MutableLiveData<List<FleetDevicesData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

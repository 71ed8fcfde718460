/*
 * Keeps the devices shown in a fleets map dialog as LiveData, filled by FleetsMapRequestCallback;
 * it creates its own FleetVehiclesService, the same service type DevicesViewModel uses, so the two
 * ViewModels never share one instance.
 */
package app.browse;

import app.data.remote.FleetVehiclesService;
import app.model.FleetDevicesData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class FleetsMapDialogViewModel extends ViewModel {

    public final FleetVehiclesService repository;
    public MutableLiveData<List<FleetDevicesData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public FleetsMapDialogViewModel() {
        this.repository = new FleetVehiclesService();
        this.items = new MutableLiveData<List<FleetDevicesData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

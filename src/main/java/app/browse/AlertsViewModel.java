/*
 * Holds alert-list state for observers: items, status and loading start with no value, so
 * observers see nothing until a load reports back.
 */
package app.browse;

import app.data.remote.AlertService;
import app.model.AlertData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Creates its own AlertService per instance; AlertsLoadCallback writes items, status and
 * loading.
 */
public final class AlertsViewModel extends ViewModel {

    public final AlertService repository;
    /**
     * This field is not final, so replacing the holder leaves observers of the old one without
     * further updates.
     */
    public MutableLiveData<List<AlertData>> items;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public AlertsViewModel() {
        this.repository = new AlertService();
        this.items = new MutableLiveData<List<AlertData>>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

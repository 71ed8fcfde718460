/*
 * Holds share-location state for observers: a single ShareLocationData in item rather than a list,
 * plus a status text and a loading flag, all without a value until written.
 */
package app.browse;

import app.data.remote.ShareLocationService;
import app.model.ShareLocationData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Owns its own ShareLocationService; ShareLocationCallback writes item, status and loading.
 */
public final class ShareLocationViewModel extends ViewModel {

    public final ShareLocationService repository;
    /**
     * This field is not final; replacing the holder detaches observers already watching the old
     * one.
     */
    public MutableLiveData<ShareLocationData> item;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public ShareLocationViewModel() {
        this.repository = new ShareLocationService();
        this.item = new MutableLiveData<ShareLocationData>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }
}

package app.browse;

import app.data.remote.EmptyDevicesHolder;
import app.model.ShareLocationData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Owns its own EmptyDevicesHolder; ShareLocationCallback writes item, status and loading.
 */
public final class ShareLocationViewModel extends ViewModel {

    public final EmptyDevicesHolder repository;
    public MutableLiveData<ShareLocationData> item;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public ShareLocationViewModel() {
        this.repository = new EmptyDevicesHolder();
        this.item = new MutableLiveData<ShareLocationData>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }
}

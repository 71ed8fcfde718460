/*
 * Holds login state for observers: the LoginData result, a status text and a loading flag, each
 * without a value at first, backed by its own LoginService; LoginCallback is the type that writes
 * them.
 */
package app.browse;

import app.data.remote.LoginService;
import app.model.LoginData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel {

    public final LoginService repository;
    public MutableLiveData<LoginData> item;
    public MutableLiveData<String> status;
    public MutableLiveData<Boolean> loading;

    public LoginViewModel() {
        this.repository = new LoginService();
        this.item = new MutableLiveData<LoginData>();
        this.status = new MutableLiveData<String>();
        this.loading = new MutableLiveData<Boolean>();
    }

}

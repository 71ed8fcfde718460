/*
 * Records a login outcome on a LoginViewModel: the LoginData goes to item or the error text goes
 * to status, and then TRUE is posted to loading.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.LoginData;

public final class LoginCallback implements ResultCallback<LoginData> {

    public final LoginViewModel viewModel;

    public LoginCallback(LoginViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(LoginData result) {
        // setValue must be called on the main thread.
        viewModel.item.setValue(result);
        viewModel.loading.postValue(Boolean.TRUE);
    }

    @Override
    public void onError(String status) {
        viewModel.status.postValue(status);
        viewModel.loading.postValue(Boolean.TRUE);
    }

}

/*
 * Writes one ShareLocationData result, or an error string, into the ShareLocationViewModel it was
 * built with.
 */
package app.browse;

import app.callback.ResultCallback;
import app.model.ShareLocationData;

public final class ShareLocationCallback implements ResultCallback<ShareLocationData> {

    public final ShareLocationViewModel viewModel;

    public ShareLocationCallback(ShareLocationViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    /**
     * A single ShareLocationData goes to item; loading becomes TRUE first on both paths.
     */
    @Override
    public void onSuccess(ShareLocationData result) {
        viewModel.loading.postValue(Boolean.TRUE);
        // setValue updates item at once, while loading's postValue is delivered later, so
        // observers can see the new item before loading turns TRUE.
        viewModel.item.setValue(result);
    }

    @Override
    public void onError(String status) {
        viewModel.loading.postValue(Boolean.TRUE);
        viewModel.status.postValue(status);
    }

}

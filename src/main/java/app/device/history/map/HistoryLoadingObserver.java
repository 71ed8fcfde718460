/*
 * Ends the history dialog's loading display whenever the loading LiveData emits a value.
 */
package app.device.history.map;

import android.view.View;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistoryLoadingObserver implements androidx.lifecycle.Observer {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryLoadingObserver(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceHistoryDialogFragment host = this.fragment;
        Boolean it = (Boolean) obj;
        // Any non-null Boolean, true or false, stops the swipe spinner, hides the fifth layout and
        // recomputes the loading state. The value itself is never read, and null is ignored.
        if (it != null) {
            host.viewBinding.refreshLayout.setRefreshing(false);
            host.viewBinding.fifthLayout.setVisibility(View.GONE);
            host.updateLoadingState();
        }
    }
}

/*
 * Reloads history on a swipe-to-refresh gesture by calling validateRangeAndLoad directly. It does
 * not refill the request parameters first, so the previously filled range is reused.
 */
package app.device.history.map;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistorySwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeviceHistoryDialogFragment fragment;

    public HistorySwipeRefreshListener(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.validateRangeAndLoad();
    }
}

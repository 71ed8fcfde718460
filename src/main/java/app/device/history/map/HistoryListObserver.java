package app.device.history.map;

import app.fleet.adapters.DeviceHistoryAdapter;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

import java.util.List;

public final class HistoryListObserver implements androidx.lifecycle.Observer {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryListObserver(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceHistoryDialogFragment host = this.fragment;
        List response = (List) obj;
        host.rangeFlag = response.size();
        host.updateLoadingState();
        List list = f.h.b_2.e(response);
        DeviceHistoryAdapter adapter = host.deviceHistoryAdapter;
        adapter.items.clear();
        adapter.items.addAll(list);
        // tells the adapter's observers that the data set changed
        adapter.n_2.b();
    }
}

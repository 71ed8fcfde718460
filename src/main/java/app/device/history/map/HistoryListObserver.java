/*
 * Fills the history adapter from a list delivered by LiveData. The list size is stored in
 * rangeFlag before updateLoadingState runs, and then the adapter's contents are replaced.
 */
package app.device.history.map;

import app.fleet.adapters.DeviceHistoryAdapter;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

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
        // The list is reversed before display: if [a, b, c] arrives, the adapter holds [c, b, a].
        List list = CollectionsKt.reversed(response);
        DeviceHistoryAdapter adapter = host.deviceHistoryAdapter;
        // Clearing before addAll replaces the rows instead of appending, so repeated emissions do
        // not duplicate entries.
        adapter.history.clear();
        adapter.history.addAll(list);
        // tells the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();
    }
}

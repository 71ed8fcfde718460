/*
 * Sets the history map's bottom padding to the footer layout's current height, so the map content
 * sits above that panel.
 */
package app.device.history.map;

import app.ui.binding.DeviceHistoryBinding;
import maps.GoogleMap;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

public final class HistoryMapPaddingRunnable implements Runnable {
    public final DeviceHistoryMapDialogFragment fragment;

    public HistoryMapPaddingRunnable(DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment) {
        this.fragment = deviceHistoryMapDialogFragment;
    }

    @Override
    public final void run() {
        DeviceHistoryMapDialogFragment host = this.fragment;
        GoogleMap map = host.mMap;
        // getHeight is 0 until the footer has been laid out, so running this earlier gives no
        // bottom padding.
        DeviceHistoryBinding binding = host.viewBinding;
        // keeps the map content above the bottom panel
        map.setPadding(0, 0, 0, binding.footerLayout.getHeight());
    }
}

/*
 * Map tap handler for the device history map dialog. Any tap on the map hides the dialog's panel
 * through the fragment it holds.
 */
package app.device.history.map;

import maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryMapClickListener implements GoogleMap.OnMapClickListener {
    public final DeviceHistoryMapDialogFragment fragment;

    public DeviceHistoryMapClickListener(DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment) {
        this.fragment = deviceHistoryMapDialogFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment = this.fragment;
        int NO_OPTION = DeviceHistoryMapDialogFragment.NO_OPTION;
        
        if (deviceHistoryMapDialogFragment != null) {
            // The tap's coordinates play no part. A tap anywhere on the map hides the panel.
            deviceHistoryMapDialogFragment.hidePanel();
        } else {
            // A null fragment throws NullPointerException on the first tap, and the panel stays as
            // it was.
            Intrinsics.checkNotNullParameter(deviceHistoryMapDialogFragment, "this$0");
            throw null;
        }
    }
}

/*
 * Map tap handler for the device location map dialog. Any tap on the map hides the fragment's
 * panel.
 */
package app.device.history.map;

import maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationMapClickListener implements GoogleMap.OnMapClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public DeviceLocationMapClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        DeviceLocationMapDialogFragment deviceLocationMapDialogFragment = this.fragment;
        
        int FLAGS_NONE = DeviceLocationMapDialogFragment.FLAGS_NONE;
        // The fragment must be non-null. Otherwise NullPointerException is thrown and hidePanel()
        // is not reached.
        Intrinsics.checkNotNullParameter(deviceLocationMapDialogFragment, "this$0");
        
        // The tapped LatLng does not affect the result. Every tap hides the panel.
        deviceLocationMapDialogFragment.hidePanel();
    }
}

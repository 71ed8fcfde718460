/*
 * Handles a tap on a location map marker by handing that marker to the fragment and then showing
 * the panel.
 */
package app.device.history.map;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

import app.map.overlay.Marker;
import maps.GoogleMap;

public final class LocationMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationMarkerClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // bindDevice runs before showPanel, so the panel appears only after the tapped marker has
        // been passed to the fragment.
        this.fragment.bindDevice(marker);
        this.fragment.showPanel();
        return false;
    }
}

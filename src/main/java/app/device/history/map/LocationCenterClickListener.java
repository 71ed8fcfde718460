/*
 * Moves the location map camera back to the fragment's initialPosition with an animation, at the
 * zoom returned by getZoomLevel.
 */
package app.device.history.map;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

import maps.BitmapDescriptorFactory;
import maps.GoogleMap;

public final class LocationCenterClickListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationCenterClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        GoogleMap map = this.fragment.mMap;
        LatLng latLng = this.fragment.initialPosition;
        // Both position and zoom are read at click time, so a changed initialPosition or zoom
        // level takes effect on the next click.
        map.animateCamera(BitmapDescriptorFactory.newLatLngZoom(latLng, this.fragment.getZoomLevel()));
    }
}

package app.device.history.map;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

public final class LocationCenterClickListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationCenterClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        d.d.a.b.i.c_2 map = this.fragment.mMap;
        LatLng latLng = this.fragment.initialPosition;
        map.c(d.d.a.b.i.b_2.h(latLng, this.fragment.zoomLevel));
    }
}

package app.device.history.map;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

public final class LocationMarkerClickListener implements d.d.a.b.i.c_2.c_3 {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationMarkerClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final boolean a(d.d.a.b.i.i.g_2 marker) {
        this.fragment.bindDevice(marker);
        this.fragment.showPanel();
        return false;
    }
}

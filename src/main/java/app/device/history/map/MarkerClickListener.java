package app.device.history.map;

import maps.GoogleMap;
import app.map.overlay.Marker;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final DeviceHistoryMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public MarkerClickListener(DeviceHistoryMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * evento cuando se hace click a un marcador
     * */
    @Override
    public final boolean onMarkerClick(Marker marker) {

        // muestra la informacion del marcador
        fragment.showDeviceInfo(marker);
        fragment.showPanel();

        return false;
    }

}

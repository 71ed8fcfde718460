package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

public final class RouteCenterClickListener implements View.OnClickListener {

    public final DeviceHistoryMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public RouteCenterClickListener(DeviceHistoryMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * evento click para el boton de centrar con la ruta
     * */
    @Override
    public final void onClick(View view) {

        // verifica si hay algun punto registrado en la ruta
        if (fragment.arrayListLatLng.size() > 0) {

            // centra el mapa en un punto de la ruta, con el nivel de zoom
            fragment.mMap.animateCamera(
                    maps.BitmapDescriptorFactory.newLatLngZoom(
                            kotlin.collections.CollectionsKt.last(
                                    fragment.arrayListLatLng
                            ),
                            fragment.zoomLevel
                    )
            );
        }
    }

}

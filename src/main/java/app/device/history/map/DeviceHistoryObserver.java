package app.device.history.map;

import android.content.res.Resources;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.model.DeviceData;
import app.map.overlay.BitmapDescriptor;
import app.map.overlay.DashPatternItem;
import app.map.overlay.DotPatternItem;
import app.map.overlay.GapPatternItem;
import com.google.android.gms.maps.model.LatLng;
import app.map.overlay.Marker;
import app.map.overlay.MarkerOptions;
import app.map.overlay.PatternItem;
import app.map.overlay.Polyline;
import app.map.overlay.PolylineOptions;
import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import maps.BitmapDescriptorFactory;

public final class DeviceHistoryObserver implements Observer<List<DeviceData>> {

    public final DeviceHistoryMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public DeviceHistoryObserver(DeviceHistoryMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<DeviceData> response) {

        Log.d(
                "LOG - " + "DeviceHistoryMapDialogFragment... ",
                "deviceData(total vehiculos) " + response.size()
        );

        LatLng latLng = fragment.initialPosition;

        // remover todos los marcadores del listado de marcadores y limpiar la lista
        for (Marker marker : fragment.arrayListMarker)
            marker.remove();
        fragment.arrayListMarker.clear();

        // limpiar el listado de coordenadas
        fragment.arrayListLatLng.clear();

        // limpiar la polilinea del mapa, si ya existe
        if (fragment.polyline != null)
            fragment.polyline.remove();

        // verificar si hay algun registro en la respuesta
        if (!response.isEmpty()) {

            // recorrer la respuesta que devolvio el servicio (puntos de posicionamiento)
            int index = 0;
            for (DeviceData deviceData : response) {

                // obtener latitud y longitud y crear un LatLng
                double lat = Double.parseDouble(deviceData.latitude);
                double lng = Double.parseDouble(deviceData.longitude);
                latLng = new LatLng(lat, lng);

                // el rumbo debe tener un formato numerico valido
                Double.parseDouble(deviceData.heading);

                // obtener el nombre del recurso de imagen a utilizar segun la velocidad
                String resourceName = "";
                if (Double.parseDouble(deviceData.speed) > 0.0) {
                    resourceName = "marker_0_32x32";
                } else {
                    resourceName = "marker_none_32x32";
                }

                // se obtiene el drawable del marcador de acuerdo al nombre del recurso
                Resources res = fragment.getResources();
                int resourceId = res.getIdentifier(
                        resourceName,
                        "drawable",
                        fragment.appContext.getPackageName()
                );

                //Crear el icono del marcador
                final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(resourceId);

                // crear el marcador que se mostrara en el mapa
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon = markerIcon;
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 0.5f;
                markerOptions.flat = true;
                markerOptions.visible = fragment.function.getLoginPrefs(fragment.appContext).getBoolean(
                        "KEY_MAP_OPT_LOCATION", true
                );
                if (Double.parseDouble(deviceData.speed) > 0.0)
                    markerOptions.rotation = Float.parseFloat(deviceData.heading);

                //marcador de ultima posicion
                if (index == response.size() - 1) {
                    BitmapDescriptor plateIcon;
                    plateIcon = fragment.function.createMarkerIcon(fragment.appContext, deviceData);

                    markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.icon = plateIcon;
                    markerOptions.rotation = Float.parseFloat(deviceData.heading);
                    markerOptions.flat = true;
                    markerOptions.anchorU = 0.5f;
                    markerOptions.anchorV = 0.5f;
                    markerOptions.zIndex = 1.0f;
                }

                // construir el marcador - como tag guarda la data para la iformacion
                Marker marker = fragment.mMap.addMarker(markerOptions);
                marker.setTag(deviceData);

                // adicionar el marcador al listado de marcadores
                fragment.arrayListMarker.add(marker);

                // adicionar coordenada al listado de coordenadas
                fragment.arrayListLatLng.add(latLng);
                index++;
            }

            // establecer un patron para las lineas de separacion
            List<PatternItem> pattern = CollectionsKt.listOf(new PatternItem[]{
                    new DotPatternItem(),
                    new GapPatternItem(10f),
                    new DashPatternItem(20f),
                    new GapPatternItem(10f)
            });

            // construir la polilinea, utilizando el listado de coordenadas y asignarla al mapa
            final Polyline polyline = fragment.mMap.addPolyline(
                    new PolylineOptions()
                            .clickable(false)
                            .width(8f)
                            .color(ContextCompat.getColor(fragment.appContext, R.color.polylineColor))
                            .addAll(fragment.arrayListLatLng)
            );
            fragment.polyline = polyline;
            polyline.setPattern(pattern);
            // mostrar / ocultar la ruta de la polilinea segun opcion de usuario
            fragment.polyline.setVisible(
                    fragment.function.getLoginPrefs(fragment.appContext).getBoolean("KEY_MAP_OPT_ROUTE", true)
            );

            // en caso que haya un solo marcador, abrir la informacion del mismo
            if (fragment.arrayListMarker.size() == 1) {
                if (fragment.panelVisible) {
                    fragment.showDeviceInfo(
                            CollectionsKt.last(
                                    fragment.arrayListMarker
                            )
                    );
                    fragment.showPanel();
                }
            } else {
                fragment.hidePanel();
            }

            // centrar el mapa en la ultima posicion con el nivel de zoom
            fragment.mMap.animateCamera(
                    BitmapDescriptorFactory.newLatLngZoom(
                            latLng, fragment.zoomLevel
                    )
            );
        }

        fragment.setVehicleIcon(CollectionsKt.first(response));
    }
}

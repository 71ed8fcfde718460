/*
 * Redraws the fleet's vehicle markers each time a new device list arrives. Old markers are removed
 * first; then each device gets a plate bitmap built by fragment.function, a flat centered marker
 * tagged with its data, and a place in the bounding box of all points. Afterwards the footer panel
 * is filled for a lone vehicle or hidden, and if followDevice is set the camera fits the box once.
 */
package app.fleet.location.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.FleetDevicesData;
import com.google.android.gms.common.internal.Preconditions;
import maps.CameraUpdate;
import maps.internal.CameraUpdateFactoryDelegate;
import app.map.overlay.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import app.map.overlay.Marker;
import app.map.overlay.MarkerOptions;
import app.map.overlay.MapRuntimeException;
import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import maps.BitmapDescriptorFactory;

public final class FleetDevicesObserver implements Observer<List<FleetDevicesData>> {

    public final FleetsLocationMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public FleetDevicesObserver(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<FleetDevicesData> response) {

        // remover todos los marcadores del listado de marcadores y limpiar la lista
        for (Marker marker : fragment.arrayListMarker)
            marker.remove();
        fragment.arrayListMarker.clear();

        // verificar si hay algun registro en la respuesta
        if (!response.isEmpty()) {
            // Latitude bounds start at opposite infinities so the first point sets both min and
            // max; longitude uses NaN to mean no point yet, since a longitude range can wrap and
            // has no natural starting value.
            double maxLat = Double.NEGATIVE_INFINITY;
            double minLat = Double.POSITIVE_INFINITY;
            double minLon = Double.NaN;
            double maxLon = Double.NaN;

            Bitmap plateIcon;
            BitmapDescriptor plateMarkerImage;
            Marker marker;
            CameraUpdate center;

            SharedPreferences sharedPref = fragment.loginPreferences;

            // Both display settings are read once per update and passed to every plate bitmap,
            // defaulting to false when never saved.
            boolean labelVisibility = sharedPref.getBoolean(
                    "settingLabel", false
            );
            boolean eventVisibility = sharedPref.getBoolean(
                    "settingEvent", false
            );

            // recorrer la respuesta que devolvio el servicio(puntos de posicionamiento - vehiculos)
            for (FleetDevicesData fleetDevicesData : response) {

                // obtener latitud y longitud y crear un LatLng
                double lat = Double.parseDouble(fleetDevicesData.latitude);
                double lng = Double.parseDouble(fleetDevicesData.longitude);
                LatLng point = new LatLng(lat, lng);

                // marcador de chapa personalizado
                String placa = fleetDevicesData.deviceDesc;
                String tipo = fleetDevicesData.estado;
                FragmentActivity context = fragment.getActivity();
                Context contextApp = fragment.appContext;
                // The plate text color comes from the timestamp string parsed as an int, and the
                // plate color from the speed truncated toward zero, e.g. "42.9" gives 42; a
                // non-numeric value in either throws NumberFormatException out of onChanged, with
                // markers from earlier entries left on the map.
                int colorTextPlate = Integer.parseInt(fleetDevicesData.timestamp);
                int colorPlate = (int) Double.parseDouble(fleetDevicesData.speed);
                boolean statusIcon = fleetDevicesData.ignitionStatus;
                boolean typeIcon = fleetDevicesData.isExcessSpeed;

                float angle = Float.parseFloat(fleetDevicesData.heading);
                plateIcon = fragment.function.buildPlateMarker(
                        placa,
                        tipo,
                        context,
                        contextApp,
                        colorTextPlate,
                        colorPlate,
                        statusIcon,
                        typeIcon,
                        angle,
                        labelVisibility,
                        eventVisibility,
                        fleetDevicesData.vehicleType
                );

                plateMarkerImage = BitmapDescriptorFactory.fromBitmap(plateIcon);

                // construir el marcador - como tag guarda la data para la iformacion
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(point);
                markerOptions.icon = plateMarkerImage;
                // Flat with a centered anchor, so the plate image sits centered on the device
                // coordinate.
                markerOptions.flat = true;
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 0.5f;
                marker = fragment.googleMap.addMarker(markerOptions);
                // The tag keeps the device data, so the marker alone is enough to fill the footer
                // later.
                marker.setTag(fleetDevicesData);

                // calcular los limites que incluyen todos los puntos
                Preconditions.checkNotNull(point, "point must not be null");
                minLat = Math.min(minLat, point.latitude);
                maxLat = Math.max(maxLat, point.latitude);
                // When minLon is above maxLon the range wraps across the antimeridian, so a point
                // lies inside if it is on either side. A point outside extends whichever edge
                // needs the shorter step: with 10..20 and point 30, the west cost is
                // (10-30+360)%360=340 and the east cost (30-20+360)%360=10, so maxLon becomes 30;
                // with 170..175 and point -170, the east cost is 15, giving the wrapping range
                // 170..-170.
                if (!Double.isNaN(minLon)) {
                    boolean test;
                    test = ((double) minLon <= (double) maxLon);
                    if (test ? (minLon <= point.longitude && point.longitude <= maxLon) : (minLon <= point.longitude || point.longitude <= maxLon)) {
                        // `point` is between `minLon` and `maxLon`.
                    } else {
                        test = (((double) minLon - point.longitude + 360.0) % 360.0 < (point.longitude - maxLon + 360.0) % 360.0);
                        if (test ? true : false) {
                            minLon = point.longitude;
                        } else {
                            maxLon = (double) point.longitude;
                        }
                    }
                } else {
                    minLon = (double) point.longitude;
                    maxLon = (double) point.longitude;
                }

                // adicionar marcador al listado de marcadores
                fragment.arrayListMarker.add(marker);
            }

            // verificar si el listado tiene un solo marcador
            if (fragment.arrayListMarker.size() == 1) {

                // verificar visibilidad del panel inferior
                if (fragment.isFooterVisible) {

                    // mostrar y llenar el panel inferior con la data del dispositivo
                    fragment.observeFleetDevice(

                            // pasar como parametro una lista de un unico marcador
                            CollectionsKt.first(
                                    fragment.arrayListMarker
                            )
                    );
                    fragment.showFooter();
                }
            }

            // en caso contrario ocultar el panel inferior
            else {
                fragment.hideFooter();
            }

            //Seguir los marcadores
            if (fragment.followDevice) {
                // Holds here because the response was non-empty, so the loop has set minLon at
                // least once.
                Preconditions.checkState(!Double.isNaN((double) minLon), "no included points");
                LatLng southwest = new LatLng(minLat, (double) minLon);
                LatLng northeast = new LatLng(maxLat, (double) maxLon);
                LatLngBounds latLngBudns = new LatLngBounds(southwest, northeast);
                int width = fragment.getResources().getDisplayMetrics().widthPixels;
                int height = fragment.getResources().getDisplayMetrics().heightPixels;
                // Padding is a quarter of the screen width, e.g. 270 px on a 1080 px wide screen,
                // so the bounds are fitted at least that far inside the map edges.
                int padding = (int) (width * 0.25);


                Preconditions.checkNotNull(latLngBudns, "bounds must not be null");
                // crear la actualizacion de camara que muestra todos los limites
                try {
                    CameraUpdateFactoryDelegate cameraUpdateFactory = BitmapDescriptorFactory.cameraUpdateFactory;
                    Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                    center = new CameraUpdate(
                            cameraUpdateFactory.newLatLngBounds(latLngBudns, width, height, padding)
                    );
                } catch (RemoteException e) {
                    // The camera factory call can throw the checked RemoteException, which is
                    // rethrown unchecked so onChanged keeps the Observer signature.
                    throw new MapRuntimeException(e);
                }
                fragment.googleMap.animateCamera(center);
                // Clearing the flag makes the camera fit the fleet once; later updates redraw the
                // markers without moving the view until followDevice is set again.
                fragment.followDevice = false;
            }
        }
    }
}

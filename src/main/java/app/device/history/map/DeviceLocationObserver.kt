/*
 * Redraws a device's location history on the fragment's map each time a new list of positions
 * arrives. Old markers and the route line are removed first. Then each position gets a marker, and
 * the last one gets the labelled vehicle marker bound to the device panel. The collected points
 * become a dotted polyline and the camera moves to the last position. Finally, the vehicle-type
 * icon is set from the first item, which also happens when the list is empty.
 */
package app.device.history.map

import androidx.lifecycle.Observer
import app.model.DeviceData
import maps.BitmapDescriptorFactory as CameraUpdateFactory
import maps.BitmapDescriptorFactory
import app.map.overlay.DashPatternItem as Dash
import app.map.overlay.DotPatternItem as Dot
import app.map.overlay.GapPatternItem as Gap
import com.google.android.gms.maps.model.LatLng
import app.map.overlay.MarkerOptions
import app.map.overlay.PolylineOptions
import androidx.core.content.ContextCompat
import com.belranix.ralegps.R
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment

class DeviceLocationObserver(
    private val fragment: DeviceLocationMapDialogFragment
) : Observer<List<DeviceData>> {

    override fun onChanged(response: List<DeviceData>) {

        fragment.apply {

            // Each marker is removed from the map before the list is cleared. Clearing the list
            // alone would leave the old markers drawn.
            with(markers) {
                forEach { it.remove() }
                clear()
            }

            with(arrayListLatLng) {
                clear()
            }

            // On an empty response the removed polyline stays referenced, because a new one is
            // only created inside the non-empty branch.
            polyline?.remove()

            // This local copy shadows the fragment property. The loop overwrites it at every
            // position, so afterwards it holds the last item's position, which the camera targets.
            var initialPosition = initialPosition

            // Both label and event flags are read once per update and are used only for the last
            // position's marker.
            val labelVisible =
                sharedPref.getBoolean("settingLabel", false)

            val eventVisible =
                sharedPref.getBoolean("settingEvent", false)

            if (response.isNotEmpty()) {

                response.forEachIndexed { index, item ->

                    val updatedLatLng = LatLng(
                        item.latitude.toDouble(),
                        item.longitude.toDouble()
                    )

                    initialPosition = updatedLatLng

                    val direction = item.heading.toDouble()
                    val speed = item.speed.toDouble()

                    // A speed above zero picks the moving icon, while zero or a negative value
                    // picks the stationary one.
                    val stillDrawable =
                        if (speed > 0.0)
                            "marker_0_32x32"
                        else
                            "marker_none_32x32"

                    // The drawable is looked up by name at runtime. getIdentifier returns 0 when
                    // no resource with that name exists.
                    val stopResourceImage = resources.getIdentifier(
                        stillDrawable,
                        "drawable",
                        appContext.packageName
                    )

                    var markerOptions = MarkerOptions()
                        .position(updatedLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(stopResourceImage))
                        .flat(true)
                        .anchor(0.5f, 0.5f)

                    // Marker visibility follows the login preference and defaults to visible when
                    // the key is unset.
                    markerOptions.visible(
                        function.getLoginPrefs(appContext)
                            .getBoolean("KEY_MAP_OPT_LOCATION", true)
                    )

                    // Only moving points are rotated to their heading, so stationary markers keep
                    // their default orientation.
                    if (speed > 0.0) {
                        markerOptions.rotation(item.heading.toFloat())
                    }

                    var loadConfigVehicle = false

                    // The newest position gets the labelled vehicle marker
                    if (index == response.size - 1) {

                        // The timestamp and speed are truncated to Int, so a speed of 42.7 is
                        // passed as 42.
                        val markerIcon = function.buildPlateMarker(
                            deviceDesc,
                            item.estado,
                            activity,
                            appContext,
                            item.timestamp.toInt(),
                            item.speed.toDouble().toInt(),
                            item.ignitionStatus,
                            item.isExcessSpeed,
                            item.heading.toFloat(),
                            labelVisible,
                            eventVisible,
                            item.vehicleType
                        )

                        // These options replace the earlier ones entirely. The last marker
                        // therefore gets neither the location-visibility setting nor the rotation,
                        // and zIndex 1 draws it above the others.
                        markerOptions = MarkerOptions()
                            .position(updatedLatLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                            .flat(true)
                            .anchor(0.5f, 0.5f)
                            .zIndex(1f)

                        loadConfigVehicle = true
                        // Unlike the assignment above, this writes the fragment's own
                        // initialPosition property.
                        this.initialPosition = updatedLatLng
                    }

                    // The !! throws if the map returns no marker.
                    val markerLocation = mMap.addMarker(markerOptions)!!
                    // The DeviceData item is attached to the marker as its tag.
                    markerLocation.tag = item

                    markers.add(markerLocation)
                    // Points are collected in response order, so the polyline follows that order.
                    arrayListLatLng.add(updatedLatLng)

                    if (loadConfigVehicle) {
                        // Only the last position's marker is passed to bindDevice.
                        bindDevice(markerLocation)
                    }
                }

                // The line is built after the loop from all collected points, with a width of 8.
                polyline = mMap.addPolyline(
                    PolylineOptions().clickable(false)
                        .width(8f)
                        .color(ContextCompat.getColor(appContext, R.color.polylineColor))
                        .addAll(arrayListLatLng)
                )

                with(polyline!!) {

                    // The stroke repeats a dot, a gap of 10, a dash of 20 and a gap of 10.
                    pattern = listOf(
                        Dot(),
                        Gap(10f),
                        Dash(20f),
                        Gap(10f)
                    )

                    // Route visibility follows the login preference and defaults to visible.
                    isVisible = function.getLoginPrefs(appContext)
                        .getBoolean("KEY_MAP_OPT_ROUTE", true)
                }

                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        initialPosition,
                        zoomLevel
                    )
                )

                // The flag is cleared after the panel is shown, so the panel opens on the first
                // non-empty update only, until trackingEnabled is set again.
                if (trackingEnabled) {
                    showPanel()
                    trackingEnabled = false
                }
            }

            // The icon comes from the first item's type, lowercased, so "Camion" matches camion. A
            // null, unknown or absent type, including an empty response, falls back to ic_car.
            when (response.firstOrNull()?.vehicleType?.lowercase()) {
                "cisterna" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_cisterna
                    )
                )
                "camion" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_camion
                    )
                )
                "furgon" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_furgon
                    )
                )
                "camioneta" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_camioneta
                    )
                )
                "bus" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_bus
                    )
                )
                "moto" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_moto
                    )
                )
                "taxi" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_taxi
                    )
                )
                "minivan" -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_type_vehicle_minivan
                    )
                )
                else -> viewBinding.carItem.carTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext, R.drawable.ic_car
                    )
                )
            }
        }
    }
}

package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import androidx.fragment.app.DialogFragment
import app.map.overlay.Marker
import app.map.overlay.Polyline
import maps.GoogleMap

// Until the device location map (issue 7) and the device history map (issue 10) compile: the fields
// of theirs that the map options dialog reads, so that the dialog and the fleet map compile now.
// Abstract, so that nothing opens them. Delete this file when DeviceLocationMapDialogFragment.kt and
// DeviceHistoryMapDialogFragment.kt leave src/build/not-compiling.txt.

abstract class DeviceLocationMapDialogFragment : DialogFragment() {
    lateinit var googleMap: GoogleMap
    lateinit var mapCallbacks: Polyline
    lateinit var markers: ArrayList<Marker>
}

abstract class DeviceHistoryMapDialogFragment : DialogFragment() {
    lateinit var mMap: GoogleMap
    lateinit var markers: ArrayList<Marker>
    @JvmField var cameraHolder: Polyline? = null
}

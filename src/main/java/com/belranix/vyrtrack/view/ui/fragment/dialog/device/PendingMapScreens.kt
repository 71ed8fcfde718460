package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import androidx.fragment.app.DialogFragment
import app.map.overlay.Marker
import app.map.overlay.Polyline
import maps.GoogleMap

// Until the device history map (issue 10) compiles: the fields of it that the map options dialog
// reads, so that the dialog and the device location map compile now. Abstract, so that nothing opens
// it. Delete this file when DeviceHistoryMapDialogFragment.kt leaves src/build/not-compiling.txt.

abstract class DeviceHistoryMapDialogFragment : DialogFragment() {
    lateinit var mMap: GoogleMap
    lateinit var markers: ArrayList<Marker>
    @JvmField var cameraHolder: Polyline? = null
}

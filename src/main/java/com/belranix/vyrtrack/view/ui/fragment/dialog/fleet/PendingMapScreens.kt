package com.belranix.vyrtrack.view.ui.fragment.dialog.fleet

import androidx.fragment.app.DialogFragment
import maps.GoogleMap

// Until the fleet map (issue 11) compiles: the field of it that the map options dialog reads, so
// that the dialog and the device location map compile now. Abstract, so that nothing opens it.
// Delete this file when FleetsLocationMapDialogFragment.kt leaves src/build/not-compiling.txt.

abstract class FleetsLocationMapDialogFragment : DialogFragment() {
    lateinit var mMap: GoogleMap
}

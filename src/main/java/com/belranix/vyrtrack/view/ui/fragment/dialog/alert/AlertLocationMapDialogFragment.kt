/*
 * Shows one alert's location on a full-screen dialog map, with a footer that describes the alert.
 * onCreateView binds the required views into a DetailBinding, and onViewCreated reads the
 * AlertData argument, sets up the toolbar and requests the map. When the map is ready, onMapReady
 * sets the camera and map options, adds a car marker tagged with the alert and fills the footer
 * through showAlertInfo. showFooterDelayed and hideFooter switch the footer and the map padding
 * together. onMapReady and the other map methods use viewBinding, alertData and mMap, so they only
 * work after onCreateView, onViewCreated and onMapReady have each run.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.alert

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import androidx.lifecycle.ViewModelProvider

import androidx.fragment.app.DialogFragment

import maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import com.belranix.ralegps.R

import maps.GoogleMap
import maps.OnMapReadyCallback
import maps.BitmapDescriptorFactory
import app.map.overlay.BitmapDescriptor
import app.map.overlay.Marker
import app.map.overlay.MarkerOptions

import alert.listeners.AlertLocationCloseListener
import alert.listeners.AlertLocationDismissListener
import alert.listeners.AlertMapClickListener
import alert.listeners.AlertMarkerClickListener
import alert.listeners.AlertMapPaddingRunnable
import app.ui.binding.DetailBinding
import app.ui.binding.ToolbarBinding
import app.model.AlertData
import app.util.AppUtils

import app.browse.AlertLocationMapDialogViewModel

/**
 * Dialog fragment that acts as its own map-ready callback; the listeners it creates get this
 * instance.
 */
class AlertLocationMapDialogFragment : DialogFragment(), OnMapReadyCallback {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DetailBinding
    lateinit var alertData: AlertData
    lateinit var function: AppUtils
    lateinit var appContext: Context

    /**
     * Set in onMapReady; hideFooter and onMapReady's marker code need it, so calling them before
     * the map is ready throws.
     */
    lateinit var mMap: GoogleMap
    lateinit var mapFragment: SupportMapFragment
    /**
     * Built from the alert's coordinates in onViewCreated and used for the first camera move.
     */
    lateinit var initialPosition: LatLng

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(
            R.layout.alert_location_map_dialog_fragment,
            container,
            false
        )

        // id of the view being looked up, reported when it is missing
        var missingId = R.id.ly_alert_location_map_footer
        // Each step sets missingId before its lookup, so a null result reports that view; for
        // example, if the toolbar is absent, the exception names R.id.toolbar.
        val lyAlertLocationMapFooter = root.findViewById<LinearLayout>(R.id.ly_alert_location_map_footer)
        if (lyAlertLocationMapFooter != null) {
            missingId = R.id.toolbar
            val toolbar = root.findViewById<View>(R.id.toolbar)
            if (toolbar != null) {
                val toolbarBinding = ToolbarBinding.bind(toolbar)
                missingId = R.id.tv_alert_location_map_address
                val address = root.findViewById<TextView>(R.id.tv_alert_location_map_address)
                if (address != null) {
                    missingId = R.id.tv_alert_location_map_alert
                    val alert = root.findViewById<TextView>(R.id.tv_alert_location_map_alert)
                    if (alert != null) {
                        missingId = R.id.tv_alert_location_map_datetime
                        val datetime = root.findViewById<TextView>(R.id.tv_alert_location_map_datetime)
                        if (datetime != null) {
                            missingId = R.id.tv_alert_location_map_device
                            val device = root.findViewById<TextView>(R.id.tv_alert_location_map_device)
                            if (device != null) {
                                missingId = R.id.view_alert_location_map
                                val alertLocationMapView = root.findViewById<View>(R.id.view_alert_location_map)
                                if (alertLocationMapView != null) {
                                    viewBinding = DetailBinding(
                                        root as CoordinatorLayout,
                                        lyAlertLocationMapFooter,
                                        toolbarBinding,
                                        address,
                                        alert,
                                        datetime,
                                        device,
                                        alertLocationMapView
                                    )

                                    return viewBinding.rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style; onStart also stretches the window, since a dialog window does not
        // fill the screen on its own.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Safe calls skip the resize when there is no dialog window.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = view.context
        function = AppUtils()

        val viewModel = ViewModelProvider(this).get(AlertLocationMapDialogViewModel::class.java)

        // The non-null cast throws if the arguments or the "alertData" entry are missing.
        alertData = arguments?.getSerializable("alertData") as AlertData
        initialPosition = LatLng(alertData.latitude.toDouble(), alertData.longitude.toDouble())

        viewBinding.toolbar.titleText.text = alertData.licensePlate
        viewBinding.toolbar.searchLayout.visibility = View.GONE
        viewBinding.toolbar.exitLayout.setOnClickListener(AlertLocationDismissListener(this))
        viewBinding.divider.setOnClickListener(AlertLocationCloseListener(this))

        // The map is a child fragment declared in the layout; getMapAsync runs onMapReady later,
        // so all map work waits for it.
        mapFragment = childFragmentManager.findFragmentById(R.id.f_alert_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Jumps to zoom 10 at the alert, and the animateCamera call below then zooms to 16 at the
        // same point, giving a zoom-in effect.
        mMap.moveCamera(
            BitmapDescriptorFactory.newLatLngZoom(
                initialPosition,
                INITIAL_MAP_ZOOM_LEVEL
            )
        )

        mMap.uiSettings.setZoomControlsEnabled(true)

        // Map type and traffic come from the login preferences, with defaults of 1 and false when
        // they were never stored.
        mMap.setMapType(
            function.getLoginPrefs(appContext)
                .getInt(
                    KEY_MAP_OPT_STYLE,
                    VALUE_MAP_OPT_STYLE_DEFAULT
                )
        )

        mMap.setTrafficEnabled(
            function.getLoginPrefs(appContext)
                .getBoolean(
                    KEY_MAP_OPT_TRAFFIC,
                    VALUE_MAP_OPT_TRAFFIC_DEFAULT
                )
        )

        mMap.setOnMapClickListener(AlertMapClickListener(this))
        mMap.setOnMarkerClickListener(AlertMarkerClickListener(this))

        var posicao = LatLng(alertData.latitude.toDouble(), alertData.longitude.toDouble())
        val icon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(function.getCarIcon(appContext, R.drawable.ic_car_top_view))
        val markerOpt: MarkerOptions = MarkerOptions()
        markerOpt.position(posicao)
        markerOpt.icon = icon
        // Anchor (0.5, 0.5) centres the icon on the position, and flat keeps it on the map surface
        // so it turns with the map.
        markerOpt.anchorU = 0.5f
        markerOpt.anchorV = 0.5f
        markerOpt.flat = true
        val marker = mMap.addMarker(markerOpt)
        // attach the alert to the marker; showAlertInfo reads it back
        marker?.setTag(alertData)
        // The !! throws if addMarker returned null.
        showAlertInfo(marker!!)

        showFooterDelayed()
        mMap.animateCamera(BitmapDescriptorFactory.newLatLngZoom(posicao, INITIAL_MAP_ZOOM_LEVEL_MAX))

    }

    fun showAlertInfo(m: Marker) {
        // Any marker passed here must carry an AlertData tag, or the cast throws.
        val m_alert = m.getTag() as AlertData

        // Date and time joined with one space, the form the pattern below expects.
        val formattedDateTime: String = m_alert.timestampDate + " " + m_alert.timestampTime
        // get pretty date
        val prettyDateString = DateUtils
            .getRelativeTimeSpanString(function.parseDateToMillis("dd/MM/yyyyy HH:mm:ss", formattedDateTime))

        // Footer fields, filled in this order: plate, date-time, message, address.
        viewBinding.fourthText.text = m_alert.licensePlate
        viewBinding.thirdText.text = formattedDateTime
        viewBinding.secondText.text = m_alert.message
        viewBinding.firstText.text = m_alert.address

        showFooterDelayed()
    }

    /**
     * Zero padding gives the map back the area the hidden footer used.
     */
    fun hideFooter() {
        viewBinding.contentLayout.visibility = View.GONE
        mMap.setPadding(0, 0, 0, 0)
    }

    fun showFooterDelayed() {
        viewBinding.contentLayout.visibility = View.VISIBLE
        // The footer becomes visible at once, and AlertMapPaddingRunnable runs 250 ms later on
        // this thread's looper. The no-argument Handler needs a looper, which the main thread has.
        Handler().postDelayed(
            AlertMapPaddingRunnable(
                this
            ), 250
        )
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
        /**
         * Preference keys read in onMapReady.
         */
        const val KEY_MAP_OPT_STYLE: String = "KEY_MAP_OPT_STYLE"
        const val KEY_MAP_OPT_TRAFFIC: String = "KEY_MAP_OPT_TRAFFIC"

        const val VALUE_MAP_OPT_STYLE_DEFAULT = 1
        const val VALUE_MAP_OPT_TRAFFIC_DEFAULT = false

        /**
         * First camera zoom, before the animation to INITIAL_MAP_ZOOM_LEVEL_MAX.
         */
        const val INITIAL_MAP_ZOOM_LEVEL = 10f
        const val INITIAL_MAP_ZOOM_LEVEL_MAX = 16f

    }
}

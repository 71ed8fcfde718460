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

import c.n.ViewModelProvider

import c.k.b.DialogFragment

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import com.belranix.ralegps.R

import d.d.a.b.i.GoogleMap
import d.d.a.b.i.OnMapReadyCallback
import d.d.a.b.i.b_2
import d.d.a.b.i.i.BitmapDescriptor
import d.d.a.b.i.i.Marker
import d.d.a.b.i.i.MarkerOptions

import app.ui.binding.DetailBinding
import app.ui.binding.ToolbarBinding
import com.belranix.vyrtrack.model.data.AlertData
import app.util.AppUtils

import com.belranix.vyrtrack.viewmodel.AlertLocationMapDialogViewModel

class AlertLocationMapDialogFragment : DialogFragment(), OnMapReadyCallback {

    lateinit var viewBinding: DetailBinding
    lateinit var alertData: AlertData
    lateinit var function: AppUtils
    lateinit var appContext: Context

    lateinit var mMap: GoogleMap
    lateinit var mapFragment: SupportMapFragment
    lateinit var initialPosition: LatLng

    override fun a0(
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

                                    return viewBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun X(savedInstanceState: Bundle?) {
        super.X(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun p0() {
        super.p0()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun r0(view: View, savedInstanceState: Bundle?) {
        appContext = view.context
        function = AppUtils()

        val viewModel = ViewModelProvider(this).get(AlertLocationMapDialogViewModel::class.java)

        alertData = arguments?.getSerializable("alertData") as AlertData
        initialPosition = LatLng(alertData.latitude.toDouble(), alertData.longitude.toDouble())

        viewBinding.toolbar.titleText.text = alertData.licensePlate
        viewBinding.toolbar.searchLayout.visibility = View.GONE
        viewBinding.toolbar.exitLayout.setOnClickListener(AlertLocationDismissListener(this))
        viewBinding.divider.setOnClickListener(AlertLocationCloseListener(this))

        mapFragment = childFragmentManager.findFragmentById(R.id.f_alert_map) as SupportMapFragment
        mapFragment.J0(this)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun n(googleMap: GoogleMap) {
        mMap = googleMap

        mMap.f(
            b_2.h(
                initialPosition,
                INITIAL_MAP_ZOOM_LEVEL
            )
        )

        mMap.e().b(true)

        mMap.g(
            function.getPreferences(appContext)
                .getInt(
                    KEY_MAP_OPT_STYLE,
                    VALUE_MAP_OPT_STYLE_DEFAULT
                )
        )

        mMap.l(
            function.getPreferences(appContext)
                .getBoolean(
                    KEY_MAP_OPT_TRAFFIC,
                    VALUE_MAP_OPT_TRAFFIC_DEFAULT
                )
        )

        mMap.i(AlertMapClickListener(this))
        mMap.j(AlertMarkerClickListener(this))

        var posicao = LatLng(alertData.latitude.toDouble(), alertData.longitude.toDouble())
        val icon: BitmapDescriptor = b_2.f(function.getBitmap(appContext, R.drawable.ic_car_top_view))
        val markerOpt: MarkerOptions = MarkerOptions()
        markerOpt.t(posicao)
        markerOpt.q = icon
        markerOpt.r = 0.5f
        markerOpt.s = 0.5f
        markerOpt.v = true
        val marker = mMap.a(markerOpt)
        // attach the alert to the marker; showAlertInfo reads it back
        marker?.c(alertData)
        showAlertInfo(marker!!)

        showFooterDelayed()
        mMap.c(b_2.h(posicao, INITIAL_MAP_ZOOM_LEVEL_MAX))

    }

    fun showAlertInfo(m: Marker) {
        val m_alert = m.a() as AlertData

        val formattedDateTime: String = m_alert.timestampDate + " " + m_alert.timestampTime
        // get pretty date
        val prettyDateString = DateUtils
            .getRelativeTimeSpanString(function.toMillis("dd/MM/yyyyy HH:mm:ss", formattedDateTime))

        viewBinding.fourthText.text = m_alert.licensePlate
        viewBinding.thirdText.text = formattedDateTime
        viewBinding.secondText.text = m_alert.message
        viewBinding.firstText.text = m_alert.address

        showFooterDelayed()
    }

    fun hideFooter() {
        viewBinding.contentLayout.visibility = View.GONE
        mMap.k(0, 0, 0, 0)
    }

    fun showFooterDelayed() {
        viewBinding.contentLayout.visibility = View.VISIBLE
        Handler().postDelayed(
            AlertMapPaddingRunnable(
                this
            ), 250
        )
    }

    companion object {
        const val KEY_MAP_OPT_STYLE: String = "KEY_MAP_OPT_STYLE"
        const val KEY_MAP_OPT_TRAFFIC: String = "KEY_MAP_OPT_TRAFFIC"

        const val VALUE_MAP_OPT_STYLE_DEFAULT = 1
        const val VALUE_MAP_OPT_TRAFFIC_DEFAULT = false

        const val INITIAL_MAP_ZOOM_LEVEL = 10f
        const val INITIAL_MAP_ZOOM_LEVEL_MAX = 16f

    }
}

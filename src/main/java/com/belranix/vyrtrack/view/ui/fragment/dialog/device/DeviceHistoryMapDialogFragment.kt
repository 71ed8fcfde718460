/*
 * Shows a device on a full-screen map dialog, either as one stored position or as the history
 * fetched for a date range. onViewCreated reads the arguments and wires click listeners to helper
 * classes that each hold this fragment, then requests the map. When the map is ready, onMapReady
 * picks a mode: with a deviceData argument it draws one marker and opens the info panel at once;
 * otherwise it asks the view model for history and hands the results, the loading state and the
 * status messages to three observers. The camera, the zoom level, the marker lists and the panel
 * state are fields here, so those helper classes can read and change them.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import maps.BitmapDescriptorFactory
import maps.GoogleMap
import maps.GoogleMap.OnCameraIdleListener
import maps.OnMapReadyCallback
import maps.SupportMapFragment
import app.map.overlay.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import app.map.overlay.Marker
import app.map.overlay.MarkerOptions
import com.belranix.ralegps.R
import app.ui.binding.DeviceHistoryBinding
import app.model.DeviceData
import app.util.AppUtils
import app.map.options.OptionsMapDialogFragment
import app.browse.DeviceHistoryMapDialogViewModel
import app.map.overlay.Polyline
import org.json.JSONObject
import java.util.ArrayList
import app.device.history.map.DeviceHistoryMapClickListener
import app.device.history.map.DeviceHistoryObserver
import app.device.history.map.DeviceHistoryToggleListener
import app.device.history.map.DeviceHistoryVisibilityObserver
import app.device.history.map.DismissClickListener
import app.device.history.map.HistoryMapActionClickListener
import app.device.history.map.HistoryMapErrorObserver
import app.device.history.map.HistoryMapPaddingRunnable
import app.device.history.map.MarkerClickListener
import app.device.history.map.OptionsButtonListener
import app.device.history.map.RouteCenterClickListener

/**
 * Also acts as its own map-ready and camera-idle callback, so the map and its camera report back
 * to this instance.
 */
class DeviceHistoryMapDialogFragment : DialogFragment(), OnMapReadyCallback,
    OnCameraIdleListener {

    lateinit var viewBinding: DeviceHistoryBinding
    lateinit var appContext: Context
    lateinit var function: AppUtils
    lateinit var viewModel: DeviceHistoryMapDialogViewModel
    lateinit var deviceId: String
    lateinit var deviceDesc: String
    lateinit var dateStart: String
    lateinit var dateEnd: String
    /**
     * Starts as a fixed default and is replaced by the deviceData position when that argument is
     * present; onMapReady moves the camera here before any marker is drawn.
     */
    lateinit var initialPosition: LatLng
    lateinit var mapFragment: SupportMapFragment
    lateinit var mMap: GoogleMap
    lateinit var arrayListMarker: ArrayList<Marker>
    lateinit var arrayListLatLng: ArrayList<LatLng>
    @JvmField var polyline: Polyline? = null
    @JvmField var autoFollow: Boolean = true
    /**
     * Kept in step with the camera by onCameraIdle, so each later camera move keeps the zoom the
     * user last chose instead of going back to 16.
     */
    @JvmField var zoomLevel = 16f
    /**
     * Set to true by showPanel and to false by hidePanel, so other code can check whether the
     * footer is showing.
     */
    @JvmField var panelVisible = false
    /**
     * A non-null value selects single-position mode in onMapReady; null means a history request is
     * made instead.
     */
    var deviceData: DeviceData? = null
    lateinit var optionsMapDialogFragment: OptionsMapDialogFragment

    /**
     * Each observer holds this fragment, so it can update the map and the views when the view
     * model publishes a value.
     */
    val historyObserver: Observer<List<DeviceData>> = DeviceHistoryObserver(this)
    val loadingObserver = DeviceHistoryVisibilityObserver(this)
    val messageObserver = HistoryMapErrorObserver(this)

    /**
     * Runs only after getMapAsync in onViewCreated, so it depends on appContext, function,
     * initialPosition, deviceData and, in history mode, dateStart and dateEnd being set there
     * first.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraIdleListener(this)
        mMap.moveCamera(BitmapDescriptorFactory.newLatLngZoom(initialPosition, zoomLevel))
        mMap.uiSettings.setZoomControlsEnabled(true)
        mMap.uiSettings.setCompassEnabled(true)
        // Map type and traffic come from the login preferences, defaulting to 1 and to off when
        // the user never saved them.
        mMap.setMapType(function.getLoginPrefs(appContext).getInt("KEY_MAP_OPT_STYLE", 1))
        mMap.setTrafficEnabled(function.getLoginPrefs(appContext).getBoolean("KEY_MAP_OPT_TRAFFIC", false))
        mMap.setOnMapClickListener(DeviceHistoryMapClickListener(this))
        mMap.setOnMarkerClickListener(MarkerClickListener(this))
        if (deviceData != null) {
            val newPosition = LatLng(
                deviceData!!.latitude.toDouble(),
                deviceData!!.longitude.toDouble()
            )
            val myMarker: BitmapDescriptor = function.createMarkerIcon(
                    appContext,
                    deviceData!!
                )
            val marker = mMap.addMarker(MarkerOptions().position(newPosition)
                .rotation(deviceData!!.heading.toFloat())
                .icon(myMarker)
                .flat(true)
                .anchor(0.5f, 0.5f))
            // The tag is set before showDeviceInfo because that method reads the DeviceData back
            // from the marker rather than taking it as a parameter.
            marker?.setTag(deviceData)
            showDeviceInfo(marker!!)
            showPanel()
            mMap.animateCamera(BitmapDescriptorFactory.newLatLngZoom(newPosition, zoomLevel))
            setVehicleIcon(deviceData!!)
        } else {
            // History mode: the request body carries the device id and the date range given in the
            // arguments.
            val params = JSONObject()
            params.put("device", deviceId)
            params.put("date_start", dateStart)
            params.put("date_end", dateEnd)
            // The progress layout is shown before the request; loadingObserver is registered below
            // to handle later changes in loading state.
            viewBinding.progressLayout.visibility = View.VISIBLE
            viewModel.getHistory(appContext, params)
            // The observers are bound to viewLifecycleOwner, so they stop receiving updates once
            // the dialog's view is destroyed.
            viewModel.items.observe(viewLifecycleOwner, historyObserver)
            viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
            viewModel.status.observe(viewLifecycleOwner, messageObserver)
        }
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = view.context
        function = AppUtils()
        viewModel = ViewModelProvider(this)[DeviceHistoryMapDialogViewModel::class.java]
        // deviceId and deviceDesc are required; the cast throws if either is missing or is not a
        // String.
        deviceId = arguments?.getSerializable("deviceId") as String
        deviceDesc = arguments?.getSerializable("deviceDesc") as String
        initialPosition = LatLng(-12.04318, -77.02824)
        // The arguments bundle must exist, because the !! throws on null; the deviceData key
        // decides which of the two modes onMapReady will run.
        if (arguments?.containsKey("deviceData")!!) {
            deviceData = arguments?.getSerializable("deviceData") as DeviceData
            initialPosition = LatLng(
                deviceData!!.latitude.toDouble(),
                deviceData!!.longitude.toDouble()
            )
        } else {
            // Set only in history mode, and onMapReady reads them only when deviceData is null, so
            // the lateinit fields are never read unset.
            dateStart = arguments?.getSerializable("dateStart") as String
            dateEnd = arguments?.getSerializable("dateEnd") as String
        }
        val settingsView = layoutInflater.inflate(R.layout.layout_settings_map_dialog, null)
        // Resource flags hide optional detail rows, so the same layout can serve builds that do
        // not show temperature, altitude, SIM or battery.
        if (!resources.getBoolean(R.bool.app_show_temperature))
            viewBinding.temperatureLayout.visibility = View.GONE
        if (!resources.getBoolean(R.bool.app_show_altitude))
            viewBinding.altitudeLayout.visibility = View.GONE
        if (!resources.getBoolean(R.bool.app_show_sim))
            viewBinding.simLayout.visibility = View.GONE
        if (!resources.getBoolean(R.bool.app_show_battery))
            viewBinding.batteryLayout.visibility = View.GONE
        arrayListMarker = ArrayList()
        arrayListLatLng = ArrayList()
        // The toolbar title is either the logged-in user's description or the device description,
        // depending on a resource flag.
        if (resources.getBoolean(R.bool.app_show_username_toolbar))
            viewBinding.toolbar.titleText.text = function.getLoginValue(appContext, "user_description")
        else viewBinding.toolbar.titleText.text = deviceDesc
        viewBinding.toolbar.searchLayout.visibility = View.GONE
        optionsMapDialogFragment = OptionsMapDialogFragment(this, "DeviceHistoryMapDialogFragment")
        viewBinding.toolbar.exitLayout.setOnClickListener(DismissClickListener(this))
        viewBinding.settingsLayout.setOnClickListener(OptionsButtonListener(this))
        viewBinding.locationLayout.setOnClickListener(RouteCenterClickListener(this))
        viewBinding.toggleLayout.setOnClickListener(DeviceHistoryToggleListener(this))
        viewBinding.mapView.setOnClickListener(HistoryMapActionClickListener(this))
        // The map is a child fragment in the dialog layout; getMapAsync is called last so every
        // field above is ready when onMapReady fires.
        mapFragment = childFragmentManager.findFragmentById(R.id.f_device_history_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; it runs in onStart because the dialog's
        // window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, before onViewCreated, which uses it throughout.
        viewBinding = DeviceHistoryBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * Lowercasing makes the match ignore case, so a type of "Bus" or "BUS" gets the bus icon; any
     * type not listed, including an empty one, falls back to ic_car.
     */
    fun setVehicleIcon(deviceData: DeviceData) {
        val iconRes = when (deviceData.vehicleType.lowercase()) {
            "bus" -> R.drawable.ic_type_vehicle_bus
            "camion" -> R.drawable.ic_type_vehicle_camion
            "camioneta" -> R.drawable.ic_type_vehicle_camioneta
            "cisterna" -> R.drawable.ic_type_vehicle_cisterna
            "furgon" -> R.drawable.ic_type_vehicle_furgon
            "minivan" -> R.drawable.ic_type_vehicle_minivan
            "moto" -> R.drawable.ic_type_vehicle_moto
            "taxi" -> R.drawable.ic_type_vehicle_taxi
            else -> R.drawable.ic_car
        }
        viewBinding.carItem.carTypeIcon.setImageDrawable(ContextCompat.getDrawable(appContext, iconRes))
    }

    /**
     * The device is read from the marker tag, so this works for any marker whose tag is a
     * DeviceData; a tag of another type makes the cast throw.
     */
    fun showDeviceInfo(marker: Marker) {
        val deviceData = marker.getTag() as DeviceData
        val dateTime = deviceData.timestampDate + " " + deviceData.timestampTime
        val milliseconds = function.parseDateToMillis("dd/MM/yyyyy HH:mm:ss", dateTime)
        // The date and time are joined, parsed to milliseconds and shown as a time relative to
        // now, while datetimeText shows the raw joined string.
        val elapseddate = DateUtils.getRelativeTimeSpanString(milliseconds)
        // Values are joined with their units as plain text, so a speed of "45" with units "km/h"
        // shows as "45 km/h".
        val speed = deviceData.speed + " " + deviceData.speedUnits
        val odometer = deviceData.odometer + " " + deviceData.odometerUnits
        val altitude = deviceData.altitude + " mts"
        val temperature = deviceData.temperatureSensor + "° " + deviceData.temperatureUnits
        viewBinding.deviceText.text = deviceDesc
        viewBinding.datetimeText.text = dateTime
        viewBinding.statusText.text = deviceData.estado
        viewBinding.addressText.text = deviceData.address
        viewBinding.speedText.text = speed
        viewBinding.odometerText.text = odometer
        viewBinding.altitudeText.text = altitude
        viewBinding.antiquityText.text = elapseddate
        viewBinding.batteryText.text = deviceData.battery
        viewBinding.simText.text = deviceData.number
        viewBinding.temperatureText.text = temperature
    }

    /**
     * Stores the zoom each time the camera stops, which is what keeps zoomLevel current for later
     * camera moves.
     */
    override fun onCameraIdle() {
        zoomLevel = mMap.cameraPosition.zoom
        Log.d("TAG", "onCameraIdle: $zoomLevel")
    }

    /**
     * Clears the bottom padding at the same time the footer is hidden, so the map again uses the
     * full height.
     */
    fun hidePanel() {
        panelVisible = false
        viewBinding.footerLayout.visibility = View.GONE
        val bottomPadding = 0
        mMap.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * The padding update is posted 250 ms later, after the footer has become visible.
     */
    fun showPanel() {
        panelVisible = true
        viewBinding.footerLayout.visibility = View.VISIBLE
        // Map padding is applied once the footer has been laid out
        Handler().postDelayed(HistoryMapPaddingRunnable(this), 250)
    }

    companion object {
        const val NO_OPTION = 0
    }
}

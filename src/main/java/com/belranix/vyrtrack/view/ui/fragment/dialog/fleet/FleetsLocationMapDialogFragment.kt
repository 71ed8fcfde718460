/*
 * Shows one fleet's vehicles on a full-screen map dialog, with a footer that details one selected
 * vehicle and toolbar, settings, stop and history actions around it. Setup follows the fragment
 * lifecycle: onCreate sets the dialog style, onCreateView inflates the layout and builds
 * viewBinding from required views, onViewCreated reads arguments and preferences and wires the
 * controls before requesting the map, and onMapReady configures the map and calls
 * requestFleetData. requestFleetData sends the fleet id through the view model's repository and
 * attaches three LiveData observers, while observeFleetDevice copies a tapped marker's data into
 * the footer. Most state lives in public lateinit fields that the listener, observer and runnable
 * helpers receive through `this`, so each field may be used only after the lifecycle step that
 * assigns it.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.fleet

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.LocationServices
import maps.BitmapDescriptorFactory as CameraUpdateFactory
import maps.GoogleMap
import maps.OnMapReadyCallback
import maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.map.overlay.Marker

import com.belranix.ralegps.R

import app.ui.binding.CarItemBinding
import app.ui.binding.FleetLocationMapBinding
import app.ui.binding.ToolbarBinding
import app.model.FleetDevicesData
import app.util.AppUtils
import app.map.options.OptionsMapDialogFragment as MapOptionsDialogFragment
import app.browse.FleetsMapDialogViewModel
import app.browse.FleetsMapRequestCallback
import app.fleet.location.map.ErrorMessageObserver
import app.fleet.location.map.FitBoundsClickListener
import app.fleet.location.map.FleetDevicesClickListener
import app.fleet.location.map.FleetDevicesObserver
import app.fleet.location.map.FleetDismissClickListener
import app.fleet.location.map.FleetLoadingObserver
import app.fleet.location.map.FleetMapClickListener
import app.fleet.location.map.FleetMarkerClickListener
import app.fleet.location.map.FleetOptionsClickListener
import app.fleet.location.map.FleetToggleClickListener
import app.fleet.location.map.HistoryNavigationClickListener
import app.fleet.location.map.MapPaddingRunnable

import org.json.JSONObject

/**
 * Interface for viewing fleet
 */
class FleetsLocationMapDialogFragment : DialogFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {
    /**
     * Holds a single constant shared by every instance of the dialog.
     */
    companion object {
        /**
         * Zero as an Int, public so other classes can read it as
         * FleetsLocationMapDialogFragment.DEFAULT_FLAGS.
         */
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Fleet identifier read from the "fleetId" argument in onViewCreated and sent as the "fleet"
     * parameter of every requestFleetData call; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fleetId: String
    /**
     * Fleet description from the "fleetDesc" argument; it becomes the toolbar title unless the
     * app_show_username_toolbar resource is true.
     */
    lateinit var fleetDesc: String
    /**
     * Marker list that onViewCreated resets to a new empty ArrayList each time the view is
     * created; as a public field it is reachable by the helper classes that receive this fragment.
     */
    lateinit var arrayListMarker: ArrayList<Marker>

    /**
     * The pending one-shot refresh countdown, or null before startRefreshTimer first runs; it is
     * kept so the next call can cancel it before creating another.
     */
    var refreshTimer: CountDownTimer? = null
    /**
     * Context of the fragment's view, captured in onViewCreated; drawables, permission checks,
     * preferences and the repository request all use it, so none of them may run before that
     * method.
     */
    lateinit var appContext: Context
    /**
     * Private "LOGIN_DATA" preferences opened in onViewCreated; the map type and traffic options
     * in onMapReady are read instead from the preferences that function.getLoginPrefs returns.
     */
    lateinit var loginPreferences: SharedPreferences

    /**
     * AppUtils instance created in onViewCreated; this class uses it to parse the device
     * timestamp, read the login value for the toolbar title and supply the preferences that hold
     * the map options.
     */
    lateinit var function: AppUtils
    @JvmField
    var isFooterVisible: Boolean = false
    /**
     * Gate checked when the refresh countdown finishes: while false, onFinish skips
     * requestFleetData, so refreshing pauses without the countdown being cancelled.
     */
    @JvmField
    var autoRefresh: Boolean = true
    /**
     * Zoom used when onMapReady animates to initialPosition; it starts at 10 and is replaced by
     * the camera's zoom each time the camera goes idle.
     */
    var currentZoom: Float = 10.0f
    @JvmField
    var followDevice: Boolean = true

    /**
     * Options dialog created in onViewCreated with this fragment and the tag string
     * "FleetsLocationMapDialogFragment".
     */
    lateinit var tagHelper: MapOptionsDialogFragment
    /**
     * Obtained through ViewModelProvider(this) in onViewCreated, so it is scoped to this fragment
     * and survives configuration changes; requestFleetData uses its repository and its items,
     * loading and status LiveData.
     */
    lateinit var viewModel: FleetsMapDialogViewModel
    /**
     * Map handed over in onMapReady; hideFooter, onCameraIdle and onRequestPermissionsResult all
     * dereference it, so none of them may run before the map is ready.
     */
    lateinit var googleMap: GoogleMap
    /**
     * The device currently shown in the footer, replaced by observeFleetDevice each time a marker
     * is passed in.
     */
    lateinit var fleetDevicesData: FleetDevicesData
    /**
     * Binding assembled by hand in onCreateView; onViewCreated, observeFleetDevice,
     * requestFleetData and the footer methods all reach the views through it.
     */
    lateinit var viewBinding: FleetLocationMapBinding
    /**
     * Map fragment found by id f_fleets_map in the child fragment manager; its getMapAsync call is
     * what leads to onMapReady.
     */
    lateinit var mapFragment: SupportMapFragment
    /**
     * Target of the first camera animation in onMapReady, set to a fixed coordinate in
     * onViewCreated.
     */
    lateinit var initialPosition: LatLng

    /**
     * Observer for viewModel.items, built once with this fragment so repeated requestFleetData
     * calls hand LiveData the same instance.
     */
    val devicesObserver = FleetDevicesObserver(this)
    /**
     * Observer for viewModel.loading, kept as one instance for the same reason.
     */
    val loadingObserver = FleetLoadingObserver(this)
    /**
     * Observer for viewModel.status, also kept as one instance so repeated requests reuse it.
     */
    val errorObserver = ErrorMessageObserver(this)

    /**
     * Fills the footer from a marker: the marker's tag becomes fleetDevicesData, the vehicle type
     * picks the icon, and each text view gets one field, several joined with their unit by a
     * single space. The tag must be a FleetDevicesData or the cast throws ClassCastException, and
     * appContext, function and viewBinding must already be set. The footer's visibility is not
     * changed here; showFooter does that.
     */
    fun observeFleetDevice(marker: Marker) {
        // Stored in the field rather than a local, so code holding this fragment can reach the
        // selected device after this call.
        fleetDevicesData = marker.tag as FleetDevicesData

        // Matching is on the lowercased type, so "Bus" and "BUS" both pick ic_type_vehicle_bus;
        // any value outside the eight listed words, such as "truck" or an empty string, falls back
        // to ic_car.
        val descriptor = when (fleetDevicesData.vehicleType.lowercase()) {
            "cisterna" -> R.drawable.ic_type_vehicle_cisterna
            "camion" -> R.drawable.ic_type_vehicle_camion
            "furgon" -> R.drawable.ic_type_vehicle_furgon
            "camioneta" -> R.drawable.ic_type_vehicle_camioneta
            "bus" -> R.drawable.ic_type_vehicle_bus
            "moto" -> R.drawable.ic_type_vehicle_moto
            "taxi" -> R.drawable.ic_type_vehicle_taxi
            "minivan" -> R.drawable.ic_type_vehicle_minivan
            else -> R.drawable.ic_car
        }

        // The drawable is resolved through appContext, so this line fails if onViewCreated has not
        // run yet.
        viewBinding.carItem.carTypeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                appContext,
                descriptor
            )
        )

        // Date and time parts joined by one space; this same string is what the datetime row
        // shows.
        val timestamp =
            "${fleetDevicesData.timestampDate} ${fleetDevicesData.timestampTime}"
        val datetime =
            function.parseDateToMillis("dd/MM/yyyyy HH:mm:ss", timestamp)
        DateUtils.getRelativeTimeSpanString(datetime)
        // Value and unit joined by a space, e.g. speed 45 with speedUnits "km/h" gives "45 km/h";
        // the odometer text below is built the same way.
        val speed = "${fleetDevicesData.speed} ${fleetDevicesData.speedUnits}"
        val odometer =
            "${fleetDevicesData.odometer} ${fleetDevicesData.odometerUnits}"
        // Altitude always gets the fixed suffix "mts", e.g. 120 becomes "120 mts", whatever unit
        // the data carries.
        val altitude = "${fleetDevicesData.altitude} mts"

        // Device description goes to the title row of the footer.
        viewBinding.tvDevicesFleetsMapDevice.text = fleetDevicesData.deviceDesc
        viewBinding.tvDevicesFleetsMapDatetime.text = timestamp
        // The status text is shown exactly as delivered in the estado field.
        viewBinding.tvDevicesFleetsMapStatus.text = fleetDevicesData.estado
        viewBinding.tvDevicesFleetsMapAddress.text = fleetDevicesData.address
        viewBinding.tvDevicesFleetsMapSpeed.text = speed
        viewBinding.tvDevicesFleetsMapOdometer.text = odometer
        viewBinding.tvDevicesFleetsMapAltitude.text = altitude
        // The age row takes the precomputed relative field from the data rather than a value
        // derived here from the timestamp.
        viewBinding.tvDevicesFleetsMapAntiquity.text = fleetDevicesData.relative
        // Battery and SIM number are shown as raw strings with no unit appended.
        viewBinding.tvDevicesFleetsMapBattery.text = fleetDevicesData.battery
        viewBinding.tvDevicesFleetsMapSim.text = fleetDevicesData.number
        // Sensor value, a degree sign, a space and the unit, e.g. 21 with units "C" gives "21° C".
        viewBinding.tvDevicesFleetsMapTemperature.text =
            "${fleetDevicesData.temperatureSensor}° ${fleetDevicesData.temperatureUnits}"
    }

    /**
     * Shows the loading view, asks the repository for the fleet's vehicles, then attaches the
     * items, loading and status observers to viewLifecycleOwner. It needs fleetId, appContext,
     * viewBinding and viewModel from onViewCreated, and viewLifecycleOwner throws while no view
     * exists, which is why the refresh countdown checks view first. LiveData ignores a repeated
     * observe with the same observer and owner, so calling this again adds no duplicate observers.
     */
    fun requestFleetData() {
        // Request body for this call, e.g. fleetId "F1" gives {"fleet":"F1","format":"1"};
        // "format" is always the string "1".
        val parameters = JSONObject()
        parameters.put("fleet", fleetId)
        parameters.put("format", "1")

        // Shown before the request starts; nothing in this method hides it again.
        viewBinding.loadingView.visibility = View.VISIBLE

        // The callback is given the view model, not this fragment, and the observers below are
        // attached to that view model's LiveData.
        viewModel.repository.getFleetVehicles(
            appContext,
            parameters,
            FleetsMapRequestCallback(viewModel)
        )

        // Registered after the request is sent; bound to viewLifecycleOwner, so values are
        // delivered only while the view is at least started and the observers are removed when the
        // view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, devicesObserver)
        // Loading state goes to loadingObserver, the same instance on every call.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        // The view model's status LiveData goes to errorObserver.
        viewModel.status.observe(viewLifecycleOwner, errorObserver)
    }

    /**
     * Arms a single 10-second countdown whose only effect is one requestFleetData call when it
     * finishes; it does not re-arm itself. Calling it again cancels the previous countdown first,
     * so at most one countdown created here is pending at a time.
     */
    fun startRefreshTimer() {
        // Without this cancel a second call would leave the earlier countdown running and produce
        // two requests.
        refreshTimer?.cancel()
        // The tick interval equals the total of 10000 ms, so only the finish after ten seconds
        // carries work.
        refreshTimer =
            object : CountDownTimer(10000L, 10000L) {
                // Ticks do nothing.
                override fun onTick(millisUntilFinished: Long) = Unit
                // Runs on the thread whose looper created the countdown.
                override fun onFinish() {
                    // view is null once the fragment's view is destroyed, and requestFleetData
                    // needs viewLifecycleOwner; autoRefresh lets callers pause refreshes without
                    // cancelling the countdown.
                    if (view != null && autoRefresh) {
                        requestFleetData()
                    }
                }
            }.start()
    }

    /**
     * Inflates fleets_map_dialog_fragment and builds viewBinding by hand. Each required view is
     * looked up in a fixed order, and id is set to the next id before each lookup, so when one
     * returns null the chain stops and the throw after it names exactly the first missing view.
     * Only when every lookup succeeds is the binding built and the root returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.fleets_map_dialog_fragment, container, false)
        // Holds the id being checked; it starts at the car item and advances before each lookup,
        // so its value at the throw is the first id that was not found.
        var id = R.id.include_imageview_car

        // The car item is bound as a CarItemBinding, which becomes the carItem part of viewBinding
        // that observeFleetDevice uses for the type icon.
        view.findViewById<View?>(id).let {
            if (it != null) {
                val binding = CarItemBinding.bind(it)

                // Example: if ly_devices_fleets_map_altitude is absent, the next lookup returns
                // null, id still holds this value, and the exception message gives its resource
                // name.
                id = R.id.ly_devices_fleets_map_altitude

                view.findViewById<LinearLayout?>(id).let {
                    if (it != null) {
                        // Battery row, hidden later in onViewCreated when app_show_battery is
                        // false.
                        id = R.id.ly_devices_fleets_map_battery

                        view.findViewById<LinearLayout?>(id).let {
                            if (it != null) {
                                // SIM row, hidden later when app_show_sim is false.
                                id = R.id.ly_devices_fleets_map_sim

                                view.findViewById<LinearLayout?>(id).let {
                                    if (it != null) {
                                        id = R.id.ly_devices_fleets_map_stop

                                        view.findViewById<LinearLayout?>(id).let {
                                            if (it != null) {
                                                // Temperature row, hidden later when
                                                // app_show_temperature is false.
                                                id = R.id.ly_devices_fleets_map_temperature

                                                view.findViewById<LinearLayout?>(id).let {
                                                    if (it != null) {
                                                        // The footer layout that showFooter and hideFooter
                                                        // toggle.
                                                        id = R.id.ly_fleets_map_footer

                                                        view.findViewById<LinearLayout?>(id).let {
                                                            if (it != null) {
                                                                id =
                                                                    R.id.rl_devices_fleets_map_settings

                                                                // Settings button, later given
                                                                // FleetOptionsClickListener in onViewCreated.
                                                                view.findViewById<RelativeLayout?>(
                                                                    id
                                                                ).let {
                                                                    if (it != null) {
                                                                        id =
                                                                            R.id.rl_devices_fleets_map_stop

                                                                        // Stop button, later given
                                                                        // FleetDevicesClickListener.
                                                                        view.findViewById<RelativeLayout?>(
                                                                            id
                                                                        ).let {
                                                                            if (it != null) {
                                                                                id =
                                                                                    R.id.rl_fleets_map_commands

                                                                                view.findViewById<RelativeLayout?>(
                                                                                    id
                                                                                ).let {
                                                                                    if (it != null) {
                                                                                        id =
                                                                                            R.id.rl_fleets_map_history

                                                                                        // History button, later given
                                                                                        // HistoryNavigationClickListener.
                                                                                        view.findViewById<RelativeLayout?>(
                                                                                            id
                                                                                        ).let {
                                                                                            if (it != null) {
                                                                                                id =
                                                                                                    R.id.rl_fleets_map_loader

                                                                                                view.findViewById<RelativeLayout?>(
                                                                                                    id
                                                                                                ).let {
                                                                                                    if (it != null) {
                                                                                                        // The toolbar include; onViewCreated sets its title
                                                                                                        // and hides its search layout.
                                                                                                        id =
                                                                                                            R.id.toolbar

                                                                                                        view.findViewById<View?>(
                                                                                                            id
                                                                                                        ).let {
                                                                                                            if (it != null) {
                                                                                                                // This local is named like the ToolbarBinding class,
                                                                                                                // so inside this block the name refers to the bound
                                                                                                                // instance that is later passed into viewBinding.
                                                                                                                val ToolbarBinding =
                                                                                                                    ToolbarBinding.bind(
                                                                                                                        it
                                                                                                                    )

                                                                                                                id =
                                                                                                                    R.id.tv_devices_fleets_map_address

                                                                                                                view.findViewById<TextView?>(
                                                                                                                    id
                                                                                                                ).let {
                                                                                                                    if (it != null) {
                                                                                                                        id =
                                                                                                                            R.id.tv_devices_fleets_map_altitude

                                                                                                                        view.findViewById<TextView?>(
                                                                                                                            id
                                                                                                                        ).let {
                                                                                                                            if (it != null) {
                                                                                                                                id =
                                                                                                                                    R.id.tv_devices_fleets_map_antiquity

                                                                                                                                view.findViewById<TextView?>(
                                                                                                                                    id
                                                                                                                                ).let {
                                                                                                                                    if (it != null) {
                                                                                                                                        id =
                                                                                                                                            R.id.tv_devices_fleets_map_battery

                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                            id
                                                                                                                                        ).let {
                                                                                                                                            if (it != null) {
                                                                                                                                                id =
                                                                                                                                                    R.id.tv_devices_fleets_map_datetime

                                                                                                                                                view.findViewById<TextView?>(
                                                                                                                                                    id
                                                                                                                                                ).let {
                                                                                                                                                    if (it != null) {
                                                                                                                                                        id =
                                                                                                                                                            R.id.tv_devices_fleets_map_device

                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                            id
                                                                                                                                                        ).let {
                                                                                                                                                            if (it != null) {
                                                                                                                                                                id =
                                                                                                                                                                    R.id.tv_devices_fleets_map_odometer

                                                                                                                                                                view.findViewById<TextView?>(
                                                                                                                                                                    id
                                                                                                                                                                ).let {
                                                                                                                                                                    if (it != null) {
                                                                                                                                                                        id =
                                                                                                                                                                            R.id.tv_devices_fleets_map_sim

                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                            id
                                                                                                                                                                        ).let {
                                                                                                                                                                            if (it != null) {
                                                                                                                                                                                id =
                                                                                                                                                                                    R.id.tv_devices_fleets_map_speed

                                                                                                                                                                                view.findViewById<TextView?>(
                                                                                                                                                                                    id
                                                                                                                                                                                ).let {
                                                                                                                                                                                    if (it != null) {
                                                                                                                                                                                        id =
                                                                                                                                                                                            R.id.tv_devices_fleets_map_status

                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                            id
                                                                                                                                                                                        ).let {
                                                                                                                                                                                            if (it != null) {
                                                                                                                                                                                                id =
                                                                                                                                                                                                    R.id.tv_devices_fleets_map_temperature

                                                                                                                                                                                                view.findViewById<TextView?>(
                                                                                                                                                                                                    id
                                                                                                                                                                                                ).let {
                                                                                                                                                                                                    if (it != null) {
                                                                                                                                                                                                        // Last required view; onViewCreated later gives it
                                                                                                                                                                                                        // FitBoundsClickListener.
                                                                                                                                                                                                        id =
                                                                                                                                                                                                            R.id.view_fleets_map

                                                                                                                                                                                                        view.findViewById<View?>(
                                                                                                                                                                                                            id
                                                                                                                                                                                                        ).let {
                                                                                                                                                                                                            if (it != null) {
                                                                                                                                                                                                                // Each view is looked up again by id to fill the
                                                                                                                                                                                                                // binding's constructor; the root cast requires the
                                                                                                                                                                                                                // layout's root to be a CoordinatorLayout, otherwise
                                                                                                                                                                                                                // it throws ClassCastException.
                                                                                                                                                                                                                viewBinding =
                                                                                                                                                                                                                    FleetLocationMapBinding(
                                                                                                                                                                                                                        view as CoordinatorLayout,
                                                                                                                                                                                                                        binding,
                                                                                                                                                                                                                        view.findViewById<LinearLayout?>(
                                                                                                                                                                                                                            R.id.ly_devices_fleets_map_altitude
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<LinearLayout?>(
                                                                                                                                                                                                                            R.id.ly_devices_fleets_map_battery
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<LinearLayout?>(
                                                                                                                                                                                                                            R.id.ly_devices_fleets_map_sim
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<LinearLayout?>(
                                                                                                                                                                                                                            R.id.ly_devices_fleets_map_stop
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<LinearLayout?>(
                                                                                                                                                                                                                            R.id.ly_devices_fleets_map_temperature
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<LinearLayout?>(
                                                                                                                                                                                                                            R.id.ly_fleets_map_footer
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<RelativeLayout?>(
                                                                                                                                                                                                                            R.id.rl_devices_fleets_map_settings
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<RelativeLayout?>(
                                                                                                                                                                                                                            R.id.rl_devices_fleets_map_stop
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<RelativeLayout?>(
                                                                                                                                                                                                                            R.id.rl_fleets_map_commands
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<RelativeLayout?>(
                                                                                                                                                                                                                            R.id.rl_fleets_map_history
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<RelativeLayout?>(
                                                                                                                                                                                                                            R.id.rl_fleets_map_loader
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        ToolbarBinding,
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_address
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_altitude
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_antiquity
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_battery
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_datetime
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_device
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_odometer
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_sim
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_speed
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_status
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<TextView?>(
                                                                                                                                                                                                                            R.id.tv_devices_fleets_map_temperature
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        view.findViewById<View?>(
                                                                                                                                                                                                                            R.id.view_fleets_map
                                                                                                                                                                                                                        )
                                                                                                                                                                                                                    )

                                                                                                                                                                                                                // The only return path; every failed check falls out
                                                                                                                                                                                                                // through the closing braces to the throw below.
                                                                                                                                                                                                                return view
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its full "package:id/name" form for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    /**
     * Receives the map requested in onViewCreated: it stores it, animates to initialPosition at
     * currentZoom, applies the stored map type and traffic option, attaches click listeners and
     * loads the fleet. requestFleetData runs before the permission check, so markers load even
     * without location permission; the my-location layer is enabled here only when fine or coarse
     * location is already granted, otherwise a request is made and onRequestPermissionsResult
     * finishes the job. The annotation silences the lint check raised for setting listeners such
     * as the marker click listener.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        // Assigned first, since every following line and other methods dereference this lateinit
        // field.
        googleMap = map

        // Registering this fragment keeps currentZoom in step with the user's zooming.
        googleMap.setOnCameraIdleListener(this)
        // Animates instead of jumping; on a first open currentZoom is 10.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                initialPosition, currentZoom
            )
        )

        // Configuración del mapa
        googleMap.uiSettings.isZoomGesturesEnabled = true
        // Zoom gestures and the compass are switched on for every map opened here.
        googleMap.uiSettings.isCompassEnabled = true
        // Stored map type under KEY_MAP_OPT_STYLE, defaulting to MAP_TYPE_NORMAL when the key is
        // absent; the traffic layer below defaults to off.
        googleMap.mapType = function.getLoginPrefs(appContext)
            .getInt("KEY_MAP_OPT_STYLE", GoogleMap.MAP_TYPE_NORMAL)
        googleMap.isTrafficEnabled =
            function.getLoginPrefs(appContext).getBoolean("KEY_MAP_OPT_TRAFFIC", false)

        // Listeners del mapa y de los marcadores
        googleMap.setOnMapClickListener(FleetMapClickListener(this))
        // Both the map and marker listeners receive this fragment and act through its public
        // fields and methods.
        googleMap.setOnMarkerClickListener(FleetMarkerClickListener(this))

        //View markers
        requestFleetData()

        // The request happens only when neither permission is granted; holding either one, e.g.
        // coarse only, goes straight to enabling my-location.
        if (ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100 must match the check in onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 100
            )
            // Returning leaves the my-location layer off until the user answers the prompt.
            return
        }
        // Shows the device position on the map while hiding the built-in button that recenters on
        // it.
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
    }

    // The answer to the permission that onMapReady asks for: the same my-location settings
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One granted entry is enough, e.g. fine denied but coarse granted still enables the
        // layer; googleMap is already set because the request is issued only from onMapReady after
        // assigning it.
        if (requestCode == 100 && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    /**
     * Widens the dialog window to fill the screen in both dimensions; it is done here because the
     * DialogFragment's dialog and window exist by onStart, and the safe calls skip it when there
     * is no dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Runs after onCreateView has set viewBinding and before the map exists: it captures context
     * and preferences, reads the required "fleetId" and "fleetDesc" arguments, configures the
     * toolbar and optional rows, wires the click listeners, and finally asks the map fragment for
     * its map, which triggers onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taken from the view, so it stays valid for the view's lifetime.
        appContext = view.context
        LocationServices.getFusedLocationProviderClient(appContext)
        // Created before the toolbar title below needs function.getLoginValue and before
        // onMapReady reads the map preferences through it.
        function = AppUtils()
        loginPreferences = appContext.getSharedPreferences("LOGIN_DATA", Context.MODE_PRIVATE)

        // Scoped to this fragment, so a view recreated within the same fragment gets the same view
        // model back.
        viewModel = ViewModelProvider(this)[FleetsMapDialogViewModel::class.java]
        // Both arguments must be present; if the bundle or a key is missing, null is cast to the
        // non-null String type and the cast throws.
        fleetId = arguments?.getSerializable("fleetId") as String
        fleetDesc = arguments?.getSerializable("fleetDesc") as String
        // Starts empty every time the view is created.
        arrayListMarker = arrayListOf()
        // Fixed start point for the first camera animation; it is reassigned on every view
        // creation, so the map always opens there.
        initialPosition =
            LatLng(-12.04318, -77.02824)

        val view = layoutInflater.inflate(R.layout.layout_settings_map_dialog, null)

        // Configurar toolbar
        viewBinding.toolbar.let {
            // With app_show_username_toolbar true the title is the stored "user_description" login
            // value, otherwise the fleet description.
            it.titleText.text = if (resources.getBoolean(R.bool.app_show_username_toolbar))
                function.getLoginValue(appContext, "user_description") else fleetDesc

            // The shared toolbar's search area has no use here and is removed from layout.
            it.searchLayout.visibility = View.GONE
        }

        // Created with this fragment and the tag string it is given, ready for the options
        // listener to use.
        tagHelper = MapOptionsDialogFragment(this, "FleetsLocationMapDialogFragment")

        // Each optional row is hidden when its boolean resource is false, so builds can drop the
        // temperature, altitude, SIM and battery rows; observeFleetDevice still fills their text
        // views either way.
        if (!resources.getBoolean(R.bool.app_show_temperature))
            viewBinding.lyDevicesFleetsMapTemperature.visibility = View.GONE

        if (!resources.getBoolean(R.bool.app_show_altitude))
            viewBinding.lyDevicesFleetsMapAltitude.visibility = View.GONE

        if (!resources.getBoolean(R.bool.app_show_sim))
            viewBinding.lyDevicesFleetsMapSim.visibility = View.GONE

        if (!resources.getBoolean(R.bool.app_show_battery))
            viewBinding.lyDevicesFleetsMapBattery.visibility = View.GONE

        // Eventos botones
        viewBinding.toolbar.exitLayout.setOnClickListener(FleetDismissClickListener(this))
        // Every listener receives this fragment and works through its public members.
        viewBinding.rlDevicesFleetsMapSettings.setOnClickListener(FleetOptionsClickListener(this))
        viewBinding.rlDevicesFleetsMapStop.setOnClickListener(FleetDevicesClickListener(this))
        viewBinding.rlFleetsMapHistory.setOnClickListener(HistoryNavigationClickListener(this))
        // The toggle control gets FleetToggleClickListener.
        viewBinding.toggleLayout.setOnClickListener(FleetToggleClickListener(this))
        // The map-area view gets FitBoundsClickListener.
        viewBinding.viewFleetsMap.setOnClickListener(FitBoundsClickListener(this))
        // Get fleets map reference
        mapFragment = childFragmentManager.findFragmentById(R.id.f_fleets_map) as SupportMapFragment
        // Asynchronous: onMapReady is called later, so nothing in this method may touch googleMap.
        mapFragment.getMapAsync(this)
    }

    /**
     * Hides the footer and removes all map padding immediately; googleMap must already be set.
     */
    fun hideFooter() {
        isFooterVisible = false
        viewBinding.lyFleetsMapFooter.visibility = View.GONE
        // Zero on all four sides returns the map's full view area once the footer is gone.
        googleMap.setPadding(0, 0, 0, 0)
    }

    /**
     * Makes the footer visible and leaves the padding update to MapPaddingRunnable, posted 250 ms
     * later so it runs after the visibility change has had time to go through layout; unlike
     * hideFooter, no padding is set directly here.
     */
    fun showFooter() {
        isFooterVisible = true
        viewBinding.lyFleetsMapFooter.visibility = View.VISIBLE
        // A Handler built without arguments uses the calling thread's looper, so this must be
        // called on a thread that has one, such as the main thread.
        val handler = Handler()

        handler.postDelayed(
            MapPaddingRunnable(this),
            250
        )
    }

    /**
     * The full-screen dialog style must be set here, before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * Called each time the camera stops moving; keeping the last zoom means a later onMapReady on
     * this same instance animates at that zoom instead of the default 10.
     */
    override fun onCameraIdle() {
        currentZoom = googleMap.cameraPosition.zoom
    }
}

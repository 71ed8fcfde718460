/*
 * Shows one device's reported position on a full-screen map dialog, with a footer panel of that
 * device's readings. onCreateView binds the layout, and onViewCreated reads the device arguments,
 * sets up the context, helpers and request JSON, then asks the child map fragment for its map.
 * onMapReady adds the device and optional limit to the request, styles the map from the login
 * preferences and calls fetchDeviceLocation. fetchDeviceLocation sends params to the view model's
 * repository and registers three observers built with a reference to this fragment. bindDevice
 * fills the footer from a marker's DeviceData, and startAutoRefresh schedules one reload ten
 * seconds later.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.RemoteException
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.belranix.ralegps.R
import com.google.android.gms.location.FusedLocationProviderClient
import maps.BitmapDescriptorFactory as CameraUpdateFactory
import maps.GoogleMap
import maps.OnMapReadyCallback
import app.map.overlay.Marker
import app.map.overlay.MapRuntimeException as RuntimeRemoteException
import app.map.overlay.Polyline
import app.ui.binding.DeviceLocationBinding
import app.model.DeviceData
import app.util.AppUtils
import app.map.options.OptionsMapDialogFragment
import app.device.history.map.DeviceLocationLoadObserver
import app.device.history.map.DeviceLocationOptionsListener
import app.device.history.map.DeviceLocationMapClickListener
import app.device.history.map.DeviceLocationPaddingRunnable
import app.device.history.map.DeviceLocationCloseListener
import app.device.history.map.DeviceLocationCommandsClickListener
import app.device.history.map.LocationToggleClickListener
import app.device.history.map.DeviceLocationObserver
import app.device.history.map.LocationActionClickListener
import app.device.history.map.LocationCenterClickListener
import app.device.history.map.LocationErrorObserver
import app.device.history.map.LocationMarkerClickListener
import app.device.history.map.LocationShareClickListener
import app.browse.LocationDataCallback
import app.browse.DeviceLocationMapViewModel
import org.json.JSONObject

/**
 * Acts as its own map-ready callback and camera-idle listener, so the map and the remembered zoom
 * both live in this one instance.
 */
class DeviceLocationMapDialogFragment: DialogFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener{
    lateinit var viewBinding: DeviceLocationBinding
    lateinit var viewModel: DeviceLocationMapViewModel
    lateinit var mMap: GoogleMap
    lateinit var optionsMapDialogFragment: OptionsMapDialogFragment
    lateinit var deviceId: String
    lateinit var deviceDesc: String
    lateinit var sharedPref: SharedPreferences
    lateinit var appContext: Context
    lateinit var function: AppUtils
    lateinit var initialPosition: LatLng
    /**
     * Zoom for the first camera move in onMapReady, then overwritten by onCameraIdle with the
     * user's last zoom.
     */
    var zoomLevel = 13f
    @JvmField var autoRefresh: Boolean = true
    var trackingEnabled: Boolean = true
    /**
     * At most one timer is pending, because startAutoRefresh cancels the old one before creating a
     * new one.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * While this is 0, fetchDeviceLocation shows the progress overlay; any other value loads
     * quietly.
     */
    @JvmField var loadingState: Int = 0
    /**
     * Request body for the repository: onViewCreated creates it empty, and onMapReady adds
     * "device" and, if enabled, "limit" before the first fetch.
     */
    lateinit var params: JSONObject
    lateinit var markers: ArrayList<Marker>
    lateinit var arrayListLatLng: ArrayList<LatLng>
    lateinit var mapFragment: SupportMapFragment
    @JvmField var polyline: Polyline? = null


    /**
     * Created once per fragment, so re-registering them on every fetch reuses the same instances.
     */
    val dataObserver: Observer<List<DeviceData>> = DeviceLocationObserver(this)
    val loadingObserver = DeviceLocationLoadObserver(this)
    val errorObserver = LocationErrorObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the style is set here; the full-screen size is applied to the window in onStart.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * Clearing the padding lets the map use the space the hidden footer took.
     */
    fun hidePanel() {
        viewBinding.lyDeviceLocationMapFooter.visibility = View.GONE
        mMap.setPadding(0,0,0,0)
    }

    /**
     * The padding runnable is posted 250 ms later on a Handler tied to the calling thread's
     * looper, not run at once.
     */
    fun showPanel() {
        viewBinding.lyDeviceLocationMapFooter.visibility = View.VISIBLE
        val handler = Handler()
        val runnable = DeviceLocationPaddingRunnable(this)
        handler.postDelayed(runnable,250)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        googleMap.setOnCameraIdleListener(this)
        // initialPosition has already been set, because onViewCreated assigns it before calling
        // getMapAsync.
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(initialPosition, zoomLevel)

            this.mMap.moveCamera(cameraPosition)

        this.mMap.uiSettings.setZoomControlsEnabled(true)
        this.mMap.uiSettings.setCompassEnabled(true)
        // Map type and traffic come from the login preferences, with map type 1 and traffic off
        // when no choice is stored.
        this.mMap.setMapType(
            function.getLoginPrefs(appContext).getInt(
                "KEY_MAP_OPT_STYLE",
                1
            )
        )
        this.mMap.setTrafficEnabled(
            function.getLoginPrefs(appContext).getBoolean(
                "KEY_MAP_OPT_TRAFFIC",
                false
            )
        )
        this.mMap.setOnMapClickListener(DeviceLocationMapClickListener(this))


        this.mMap.setOnMarkerClickListener(LocationMarkerClickListener(this))

        val date = function.formatDate() + " 00:00:00"
        val dateTime = function.formatDateTime()
        // Must come before fetchDeviceLocation below, which sends params as it stands at call
        // time.
        params.put("device", deviceId)


        // The limit is added only when this resource flag is on, so the server default applies
        // otherwise.
        if (resources.getBoolean(R.bool.map_status_limit_vehicle)) {
            val mapLimitVehicle = resources.getInteger(R.integer.map_limit_vehicle)
            params.put("limit", mapLimitVehicle)
        }


        // Runs before the permission check, so locations load even if the user is asked for
        // permission and the method returns early.
        fetchDeviceLocation()
        // The request is made only when neither fine nor coarse access is held; holding either one
        // is enough to go on.
        if (ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                100
            )
            return

        }
        // Each RemoteException from the map delegate is rethrown as an unchecked exception, so a
        // failure here ends the callback.
        try {

            this.mMap.delegate.setMyLocationEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val uiSettings = this.mMap.uiSettings
        try {
            uiSettings.delegate.setMyLocationButtonEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

    }

    // The answer to the permission that onMapReady asks for: the same my-location settings
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any granted entry is enough, so granting only coarse access turns on the my-location
        // layer; an empty result, as after a cancelled dialog, does nothing.
        if (requestCode == 100 && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            this.mMap.setMyLocationEnabled(true)
            this.mMap.uiSettings.setMyLocationButtonEnabled(false)
        }
    }

    override fun onStart() {
        super.onStart();
        val dialog = dialog;

        // dialog is null when the fragment is not shown as a dialog, and then the window size is
        // left alone.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT;
            val height = ViewGroup.LayoutParams.MATCH_PARENT;

            val window = dialog.window;
            window?.setLayout(width, height);
        }
    }

    /**
     * Keeps the zoom after each camera move, so a later onMapReady reuses the user's zoom instead
     * of 13.
     */
    override fun onCameraIdle() {
        zoomLevel = mMap.cameraPosition.zoom
    }


    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These fields must be set before getMapAsync at the end, since onMapReady reads
        // appContext, function and params.
        appContext = view.context
        sharedPref = appContext.getSharedPreferences("LOGIN_DATA", Context.MODE_PRIVATE)
        function = AppUtils()
        params = JSONObject()

        viewModel = ViewModelProvider(this).get(DeviceLocationMapViewModel::class.java)

        FusedLocationProviderClient(appContext)

        // Both arguments are required: if either is missing, casting the null result to String
        // throws.
        deviceId = arguments?.getSerializable("deviceId") as String
        deviceDesc = arguments?.getSerializable("deviceDesc") as String

        // Fixed coordinates, used only for the first camera move in onMapReady.
        initialPosition = LatLng(-12.04318, -77.02824)
        val layoutInflater = layoutInflater
        val settingsView = layoutInflater.inflate(R.layout.layout_settings_map_dialog, null)
        markers = ArrayList()
        arrayListLatLng = ArrayList()
        // The toolbar title is either the logged-in user's description or the device description,
        // chosen by a resource flag.
        if (resources.getBoolean(R.bool.app_show_username_toolbar)) {
            viewBinding.toolbar.titleText.text =
                function.getLoginValue(appContext, "user_description")

        } else {
            viewBinding.toolbar.titleText.text = deviceDesc
        }
        viewBinding.toolbar.searchLayout.visibility = View.GONE
        if (!resources.getBoolean(R.bool.app_show_temperature)) {
            viewBinding.lyDeviceLocationTemperature.visibility = View.GONE
        }
        if (!resources.getBoolean(R.bool.app_show_altitude)) {
            viewBinding.lyDeviceLocationAltitude.visibility = View.GONE
        }
        if (!resources.getBoolean(R.bool.app_show_sim)) {
            viewBinding.lyDeviceLocationSim.visibility = View.GONE
        }
        if (!resources.getBoolean(R.bool.app_show_battery)) {
            viewBinding.lyDeviceLocationBattery.visibility = View.GONE
        }
        optionsMapDialogFragment = OptionsMapDialogFragment(
            this,
            "DeviceLocationMapDialogFragment"
        )
        viewBinding.toolbar.exitLayout.setOnClickListener(DeviceLocationCloseListener(this))
        viewBinding.rlDeviceLocationMapLocation.setOnClickListener(LocationCenterClickListener(this))
        viewBinding.rlDeviceLocationMapSettings.setOnClickListener(DeviceLocationOptionsListener(this))
        viewBinding.viewDeviceLocationMap.setOnClickListener(LocationActionClickListener(this))
        viewBinding.autoRefreshButton.setOnClickListener(LocationToggleClickListener(this))
        viewBinding.rlDeviceLocationMapCommands.setOnClickListener(DeviceLocationCommandsClickListener(this))
        viewBinding.rlDeviceLocationMapShareLocation.setOnClickListener(LocationShareClickListener(this))
        // The layout must contain a SupportMapFragment with this id, or the cast throws;
        // onMapReady follows asynchronously.
        mapFragment = childFragmentManager.findFragmentById(R.id.f_device_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view: View = inflater.inflate(R.layout.device_location_map_dialog_fragment, container,false)
        // viewBinding is assigned here because onViewCreated uses it straight away.
        viewBinding = DeviceLocationBinding.bind(view);
        return view
    }
    fun bindDevice(marker: Marker) {
        // Every marker passed in must carry a DeviceData tag, or the cast throws.
        val device = marker.tag as DeviceData


        val date = device.timestampDate
        val time = device.timestampTime
        val datetime = "$date $time"
        val fuente = "dd/MM/yyyyy HH:mm:ss"
        // The parsed millis feed getRelativeTimeSpanString, which gives text relative to now, such
        // as "5 minutes ago" for a timestamp five minutes old.
        val fecha = function.parseDateToMillis(fuente, datetime)
        val relativeDateTime = DateUtils.getRelativeTimeSpanString(fecha)
        // Value and unit are joined with a space, so "60" and "km/h" give "60 km/h"; altitude
        // always gets the fixed " mts" suffix.
        val infoSpeed = device.speed + " " + device.speedUnits
        val infoOdometer = device.odometer + " " + device.odometerUnits
        val infoAltitude = device.altitude + " mts"

        viewBinding.tvDeviceLocationMapDevice.text = deviceDesc
        viewBinding.tvDeviceLocationMapDatetime.text = datetime
        viewBinding.tvDeviceLocationMapStatus.text = device.estado
        viewBinding.tvDeviceLocationMapAddress.text = device.address
        viewBinding.tvDeviceLocationMapSpeed.text = infoSpeed
        viewBinding.tvDeviceLocationMapOdometer.text = infoOdometer
        viewBinding.tvDeviceLocationMapAltitude.text = infoAltitude
        viewBinding.tvDeviceLocationMapAntiquity.text = relativeDateTime
        viewBinding.tvDeviceLocationMapBattery.text = device.battery
        viewBinding.tvDeviceLocationMapSim.text = device.number
        // A reading of "25" with units "C" becomes "25° C".
        val temperatura = device.temperatureSensor + "°" + " " +device.temperatureUnits
        viewBinding.tvDeviceLocationMapTemperature.text = temperatura

    }

    fun fetchDeviceLocation() {
        // The overlay is shown only while loadingState is 0, so fetches made while it is non-zero,
        // such as timer refreshes, leave it hidden.
        if (loadingState == 0) {
            viewBinding.progressLayout.visibility = View.VISIBLE
        }

        viewModel.repository.getDevices(appContext,params,LocationDataCallback(viewModel))
        // Re-observing with the same observer and the same viewLifecycleOwner is ignored by
        // LiveData, so repeated fetches add no duplicate observers.
        viewModel.items.observe(viewLifecycleOwner, dataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.status.observe(viewLifecycleOwner, errorObserver)

    }
    fun startAutoRefresh() {
        // Cancelling first means a second call restarts the ten-second wait instead of queuing
        // another reload.
        countDownTimer?.cancel()
        // With total and interval both at 10 s, onFinish runs once after ten seconds, and the
        // timer does not restart itself.
        countDownTimer = object : CountDownTimer(10000L, 10000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Skips the reload once the view is gone, since fetchDeviceLocation needs
                // viewBinding and viewLifecycleOwner, and stops when autoRefresh has been turned
                // off.
                if (view != null && autoRefresh) {


                    fetchDeviceLocation()

                }
            }
        }
        countDownTimer?.start()
    }

    companion object {
        // read by the listeners, which take no flags
        const val FLAGS_NONE = 0
    }

}

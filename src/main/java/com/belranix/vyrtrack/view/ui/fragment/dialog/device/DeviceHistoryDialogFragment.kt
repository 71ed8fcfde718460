/*
 * Shows a full-screen dialog that lists a device's history entries between a start and an end
 * date-time, and navigates to another destination when an entry is chosen. onCreateView looks up
 * every required view and builds the binding objects. onViewCreated then reads the device id and
 * description from the arguments, wires the click and refresh listeners, seeds both bounds and
 * starts a load. The bounds live as "dd/MM/yyyy HH:mm:ss" strings: fillRequestParams copies them
 * into the shared params object, and validateRangeAndLoad checks the span before asking the view
 * model's repository for data. Picking a bound chains the date-picker callback into a time-picker
 * callback, which overwrites whichever bound dateTarget names.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.material.appbar.AppBarLayout

import com.belranix.ralegps.R
import app.model.DeviceData
import app.ui.binding.ScreenBinding
import app.ui.binding.SearchToolbarBinding
import app.util.AppUtils
import app.fleet.adapters.DeviceHistoryAdapter
import app.callbacks.DeviceHistoryListener
import app.browse.DeviceHistoryDialogViewModel
import app.browse.DeviceHistoryRequestCallback
import app.device.history.map.HistoryDismissClickListener
import app.device.history.map.HistoryEndDateClickListener
import app.device.history.map.HistoryErrorObserver
import app.device.history.map.HistoryListObserver
import app.device.history.map.HistoryLoadingObserver
import app.device.history.map.HistoryMapNavigateClickListener
import app.device.history.map.HistoryReloadClickListener
import app.device.history.map.HistoryStartDateClickListener
import app.device.history.map.HistorySwipeRefreshListener

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Acts as the adapter's listener and as the callback for both picker dialogs, so a single instance
 * carries the whole pick flow.
 */
class DeviceHistoryDialogFragment : DialogFragment(), DeviceHistoryListener, DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {
    lateinit var viewBinding: ScreenBinding
    lateinit var viewModel: DeviceHistoryDialogViewModel

    lateinit var appContext: Context
    lateinit var function: AppUtils
    lateinit var params: JSONObject

    lateinit var deviceId: String
    lateinit var deviceDesc: String
    lateinit var deviceHistoryAdapter: DeviceHistoryAdapter

    /**
     * Holds "start_date" or "end_date" to tell onTimeSet which bound to overwrite; any other
     * value, including the empty default, makes a pick change nothing.
     */
    @JvmField var dateTarget: String = ""
    /**
     * Both bounds must stay in "dd/MM/yyyy HH:mm:ss" form, because fillRequestParams and
     * validateRangeAndLoad parse them with exactly that pattern.
     */
    @JvmField var startDate: String = ""
    @JvmField var endDate: String = ""

    /**
     * Filled by captureCurrentTime; the month comes from Calendar and is zero-based.
     */
    @JvmField var currentDay = 0
    @JvmField var currentMonth = 0
    @JvmField var currentYear = 0
    var currentHour = 0
    var currentMinute = 0
    /**
     * Unlike currentMonth, selectedMonth is one-based, because onDateSet adds one before storing
     * it.
     */
    var selectedDay = 0
    var selectedMonth = 0
    var selectedYear = 0
    var selectedHour = 0
    var selectedMinute = 0
    /**
     * Reset to DEFAULT_FLAG on every accepted range; updateLoadingState chooses between the empty
     * message and fourthLayout from it.
     */
    @JvmField var rangeFlag = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.device_history_dialog_fragment,
            container,
            false
        )

        // Every lookup fails fast through missingView, so a layout lacking any of these ids throws
        // here rather than on the first use of a binding field.
        val firstLayout =
            rootView.findViewById<LinearLayout>(R.id.ly_device_history_end_date)
                ?: throw missingView(rootView, R.id.ly_device_history_end_date)
        val fourthLayout =
            rootView.findViewById<LinearLayout>(R.id.ly_device_history_search)
                ?: throw missingView(rootView, R.id.ly_device_history_search)
        val secondLayout =
            rootView.findViewById<LinearLayout>(R.id.ly_device_history_start_date)
                ?: throw missingView(rootView, R.id.ly_device_history_start_date)
        val fifthLayout =
            rootView.findViewById<RelativeLayout>(R.id.rl_device_history_list)
                ?: throw missingView(rootView, R.id.rl_device_history_list)
        val thirdLayout =
            rootView.findViewById<RelativeLayout>(R.id.rl_device_history_loader)
                ?: throw missingView(rootView, R.id.rl_device_history_loader)
        val recyclerView =
            rootView.findViewById<RecyclerView>(R.id.rv_device_history_list)
                ?: throw missingView(rootView, R.id.rv_device_history_list)
        val refreshLayout =
            rootView.findViewById<SwipeRefreshLayout>(R.id.srl_device_history)
                ?: throw missingView(rootView, R.id.srl_device_history)

        val toolbar = rootView.findViewById<View>(R.id.toolbar)
            ?: throw missingView(rootView, R.id.toolbar)
        val firstToolbarLayout =
            toolbar.findViewById<RelativeLayout>(R.id.rl_toolbar_fragment_layout_exit)
                ?: throw missingView(toolbar, R.id.rl_toolbar_fragment_layout_exit)
        val secondToolbarLayout =
            toolbar.findViewById<RelativeLayout>(R.id.rl_toolbar_fragment_layout_map)
                ?: throw missingView(toolbar, R.id.rl_toolbar_fragment_layout_map)
        val simpleSearchView =
            toolbar.findViewById<SimpleSearchView>(R.id.ssv_toolbar_fragment_layout)
                ?: throw missingView(toolbar, R.id.ssv_toolbar_fragment_layout)
        val titleText =
            toolbar.findViewById<TextView>(R.id.tv_toolbar_fragment_layout_title)
                ?: throw missingView(toolbar, R.id.tv_toolbar_fragment_layout_title)
        // The view with id toolbar is cast to AppBarLayout, so it must be that type or this throws
        // ClassCastException.
        val toolbarViewBinding = SearchToolbarBinding(
            toolbar as AppBarLayout,
            firstToolbarLayout,
            secondToolbarLayout,
            simpleSearchView,
            titleText
        )

        val editText1 =
            rootView.findViewById<TextView>(R.id.tv_device_history_end_date)
                ?: throw missingView(rootView, R.id.tv_device_history_end_date)
        val editText2 =
            rootView.findViewById<TextView>(R.id.tv_device_history_start_date)
                ?: throw missingView(rootView, R.id.tv_device_history_start_date)
        val emptyText =
            rootView.findViewById<AppCompatTextView>(R.id.tv_no_events)
                ?: throw missingView(rootView, R.id.tv_no_events)

        // Arguments are positional, so their order fixes which view each ScreenBinding slot holds;
        // onViewCreated reaches views only through these slots.
        viewBinding = ScreenBinding(
            rootView as CoordinatorLayout,
            firstLayout,
            fourthLayout,
            secondLayout,
            fifthLayout,
            thirdLayout,
            recyclerView,
            refreshLayout,
            toolbarViewBinding,
            editText1,
            editText2,
            emptyText
        )

        return rootView as CoordinatorLayout
    }

    /**
     * getResourceName turns the numeric id into its package:type/name form, so the message names
     * the missing view.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Packs the chosen item together with this dialog's device id and description, so the
     * destination gets everything from its arguments; bundleOf throws IllegalArgumentException for
     * a value type that a Bundle cannot hold.
     */
    override fun onPosition(deviceData: DeviceData, position: Int) {
        Log.d("LOG - DeviceHistoryDialogFragment...", "onItemClicked: $deviceData")
        val args: Bundle = bundleOf(
            "deviceData" to deviceData,
            "deviceId" to deviceId,
            "deviceDesc" to deviceDesc
        )
        NavHostFragment.findNavController(this)
            .navigate(R.id.navigation_device_history_map, args, null)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-size layout is applied here; with no
        // dialog, the safe calls make this a no-op.
        dialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = view.context
        function = AppUtils()
        params = JSONObject()
        viewModel = ViewModelProvider(this).get(DeviceHistoryDialogViewModel::class.java)

        // The non-null casts throw if the arguments or either key is missing, so the fragment must
        // be opened with both strings.
        deviceId = arguments?.getSerializable("deviceId") as String
        deviceDesc = arguments?.getSerializable("deviceDesc") as String

        // Passes this as the adapter's DeviceHistoryListener, the interface that onPosition
        // implements.
        deviceHistoryAdapter = DeviceHistoryAdapter(this, appContext)

        viewBinding.toolbar.titleText.text = deviceDesc

        viewBinding.toolbar.firstLayout.setOnClickListener(HistoryDismissClickListener(this))
        viewBinding.secondLayout.setOnClickListener(HistoryReloadClickListener(this))
        viewBinding.thirdLayout.setOnClickListener(HistoryStartDateClickListener(this))
        viewBinding.firstLayout.setOnClickListener(HistoryEndDateClickListener(this))
        viewBinding.refreshLayout.setOnRefreshListener(HistorySwipeRefreshListener(this))
        viewBinding.toolbar.secondLayout.setOnClickListener(
            HistoryMapNavigateClickListener(
                this
            )
        )

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        viewBinding.recyclerView.adapter = deviceHistoryAdapter

        // startDate gets an explicit 00:00:00 time so both strings fit the pattern the later
        // conversions expect.
        startDate = "${function.formatDate("dd/MM/yyyy")} 00:00:00"
        endDate = function.formatDateTime("dd/MM/yyyy HH:mm:ss")

        viewBinding.secondText.text = startDate
        viewBinding.firstText.text = endDate

        // params must be filled before validateRangeAndLoad runs, because that method sends params
        // as they stand and never rebuilds them.
        fillRequestParams()
        validateRangeAndLoad()
    }

    fun validateRangeAndLoad() {
        // Only the date part is kept, so the check compares calendar days and ignores times.
        val formattedStartDate = function.convertDateFormat(startDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd")
        val formattedEndDate = function.convertDateFormat(endDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd")

        // Compare calendar days so ranges across a month or year boundary are measured correctly
        val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Parsing in UTC places both days at UTC midnight, so no daylight-saving shift can add or
        // remove an hour and the difference is a whole multiple of 86,400,000 ms. For example,
        // days two apart differ by 172,800,000 ms, which toDays turns into 2.
        dayFormat.timeZone = TimeZone.getTimeZone("UTC")
        // The !! operators throw if convertDateFormat returns null or the stripped text does not
        // parse as yyyyMMdd.
        val startDay = dayFormat.parse(formattedStartDate?.replace("-", "")!!)!!.time
        val endDay = dayFormat.parse(formattedEndDate?.replace("-", "")!!)!!.time
        val daysDiff = TimeUnit.MILLISECONDS.toDays(endDay - startDay)

        // An end before the start gives a negative count and is rejected. Ends on the same day,
        // the next day or two days later pass, so up to three calendar days can be covered.
        if (daysDiff in 0L..2L) {
            rangeFlag = DEFAULT_FLAG
            viewBinding.fifthLayout.visibility = View.VISIBLE

            // The request reads params, so it carries whatever bounds fillRequestParams last
            // stored, not necessarily the ones just validated.
            viewModel.repository.getDevices(appContext, params, DeviceHistoryRequestCallback(viewModel))
            // Observing with viewLifecycleOwner ties the observers to the view's lifetime; the
            // same observer instances are passed on every call.
            viewModel.items.observe(viewLifecycleOwner, deviceDataObserver)
            viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
            viewModel.status.observe(viewLifecycleOwner, errorObserver)
        } else {
            Toast.makeText(appContext, "El rango máximo es de 2 días.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * These are initialised when the fragment is constructed, before any lifecycle callback, so
     * they are already set when validateRangeAndLoad uses them even though they are declared below
     * it.
     */
    val deviceDataObserver = HistoryListObserver(this)
    val loadingObserver = HistoryLoadingObserver(this)
    val errorObserver = HistoryErrorObserver(this)

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Shows emptyText and hides fourthLayout when rangeFlag equals DEFAULT_FLAG, and does the
     * reverse for any other value.
     */
    fun updateLoadingState() {
        if (rangeFlag == DEFAULT_FLAG) {
            viewBinding.emptyText.visibility = View.VISIBLE
            viewBinding.fourthLayout.visibility = View.GONE
        } else {
            viewBinding.emptyText.visibility = View.GONE
            viewBinding.fourthLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Snapshots the device's local time, so the time picker opens at the current hour and minute.
     */
    fun captureCurrentTime() {
        val calendar = Calendar.getInstance()
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        currentMonth = calendar.get(Calendar.MONTH)
        currentYear = calendar.get(Calendar.YEAR)
        currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        currentMinute = calendar.get(Calendar.MINUTE)
    }

    /**
     * Converts both bounds to "yyyy-MM-dd HH:mm:ss" and writes the three keys into the shared
     * params object; put replaces earlier values, so calling this again after a pick refreshes the
     * request.
     */
    fun fillRequestParams() {
        val formattedStartDate = function.convertDateFormat(startDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
        val formattedEndDate = function.convertDateFormat(endDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

        params.put("device", deviceId)
        params.put("date_start", formattedStartDate)
        params.put("date_end", formattedEndDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        selectedDay = day
        // DatePicker months run from 0 to 11, so one is added to get the value written into the
        // dd/MM string.
        selectedMonth = month + 1
        selectedYear = year

        captureCurrentTime()

        // Opens the second step in 24-hour mode, preset to the current time; the picked date waits
        // in the selected fields until onTimeSet combines them.
        val timePickerDialog = TimePickerDialog(appContext, this, currentHour, currentMinute, true)
        timePickerDialog.show()
    }

    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        selectedHour = hour
        selectedMinute = minute

        // The parts are not zero-padded, so day 5, month 3, hour 9 and minute 7 give "5/3/<year>
        // 9:7"; convertDateFormat then rewrites this into the form the bounds use.
        val selectedDate = "$selectedDay/$selectedMonth/$selectedYear $selectedHour:$selectedMinute"
        val newDate = function.convertDateFormat(selectedDate, "dd/MM/yyyy HH:mm", "dd/MM/yyyy HH:mm:ss")

        // Only the text and the stored bound change here; params keep their old values until
        // fillRequestParams runs again.
        when (dateTarget) {
            "start_date" -> {
                viewBinding.secondText.text = newDate
                startDate = newDate.toString()
            }
            "end_date" -> {
                viewBinding.firstText.text = newDate
                endDate = newDate.toString()
            }
        }
    }
}

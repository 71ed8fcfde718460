/*
 * Full-screen dialog for choosing a limit date and time when sharing a device's location.
 * onCreateView inflates the layout and packs its views into a SearchBarBinding, failing at once if
 * any is absent. onViewCreated then reads the deviceId and deviceDesc arguments, creates AppUtils
 * and the ShareLocationViewModel, and wires click listener classes that receive the fragment
 * itself. The date and time inputs start at the current moment, and onDateSet and onTimeSet write
 * reformatted picker values back into them. viewBinding and function must be set by these
 * lifecycle steps before either picker callback runs.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belranix.ralegps.R
import app.model.ShareLocationData
import app.ui.binding.SearchBarBinding
import app.ui.binding.ToolbarBinding
import app.util.AppUtils
import app.browse.ShareLocationViewModel
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareDatePickerClickListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareDismissClickListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareErrorObserver
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareIntentObserver
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareSubmitClickListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareTimePickerClickListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener.ShareVisibilityObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ShareLocationDialogFragment : DialogFragment(),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    lateinit var viewModel: ShareLocationViewModel
    lateinit var viewBinding: SearchBarBinding
    lateinit var deviceId: String
    lateinit var deviceDesc: String

    lateinit var appContext: Context
    lateinit var function: AppUtils

    @JvmField val deviceObserver = ShareIntentObserver(this)
    @JvmField val flagObserver = ShareVisibilityObserver(this)
    @JvmField val textObserver = ShareErrorObserver(this)

    /**
     * Picker state stays at DEFAULT_VALUE (0) until readCalendar fills it with the current date
     * and time.
     */
    @JvmField var day = DEFAULT_VALUE
    @JvmField var month = DEFAULT_VALUE
    @JvmField var year = DEFAULT_VALUE
    @JvmField var hour = DEFAULT_VALUE
    @JvmField var minute = DEFAULT_VALUE

    companion object {
        val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.share_location_dialog_fragment, container, false)

        // Error con el nombre del recurso cuando falta una vista requerida
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws through missingView with the resource name instead of building a
        // partial binding.
        val firstLayout: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_share_location_generate)
            ?: missingView(R.id.rl_share_location_generate)
        val secondLayout: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_share_location_loader)
            ?: missingView(R.id.rl_share_location_loader)
        val toolbarView: View = view.findViewById<View>(R.id.toolbar)
            ?: missingView(R.id.toolbar)

        val firstInput: EditText = view.findViewById<EditText>(R.id.tv_share_location_date_limit)
            ?: missingView(R.id.tv_share_location_date_limit)
        val titleText: TextView = view.findViewById<TextView>(R.id.tv_share_location_device)
            ?: missingView(R.id.tv_share_location_device)
        val secondInput: EditText = view.findViewById<EditText>(R.id.tv_share_location_time_limit)
            ?: missingView(R.id.tv_share_location_time_limit)

        // Argument order matters: firstInput is the date field and secondInput the time field,
        // which the listeners and onDateSet/onTimeSet depend on.
        viewBinding = SearchBarBinding(view as CoordinatorLayout, firstLayout, secondLayout,
            ToolbarBinding.bind(toolbarView), firstInput, titleText, secondInput)

        return viewBinding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window is resized here because it exists only after the dialog is created;
        // MATCH_PARENT on both axes makes it fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = view.getContext()
        function = AppUtils()
        viewModel = ViewModelProvider(this).get(ShareLocationViewModel::class.java)
        // Both arguments must be present as Strings; missing arguments make the cast throw.
        deviceId = arguments?.getSerializable("deviceId") as String
        deviceDesc = arguments?.getSerializable("deviceDesc") as String

        viewBinding.toolbar.exitLayout.setOnClickListener(ShareDismissClickListener(this))
        viewBinding.toolbar.searchLayout.setVisibility(View.GONE)
        viewBinding.toolbar.titleText.setText("Compartir ubicación")
        viewBinding.firstLayout.setOnClickListener(ShareSubmitClickListener(this))
        viewBinding.firstInput.setOnClickListener(ShareDatePickerClickListener(this))
        viewBinding.secondInput.setOnClickListener(ShareTimePickerClickListener(this))
        viewBinding.titleText.setText(deviceDesc)
        viewBinding.firstInput.setText(function.formatDate("dd/MM/yyyy"))
        // The time field starts at the current time as HH:mm:ss; adding zero hours leaves the
        // calendar at now.
        viewBinding.secondInput.setText(
            SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                .format(Calendar.getInstance().apply {
                    this.add(Calendar.HOUR, 0)
                }.time))
    }

    /**
     * MONTH is 0-based (January is 0) and HOUR_OF_DAY runs 0 to 23, the same ranges the Android
     * date and time pickers use.
     */
    fun readCalendar() {
        val date = Calendar.getInstance()
        day = date[Calendar.DAY_OF_MONTH]
        month = date[Calendar.MONTH]
        year = date[Calendar.YEAR]
        hour = date[Calendar.HOUR_OF_DAY]
        minute = date[Calendar.MINUTE]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is 0-based, so it is shifted by one. Day 5 and month 2 build
        // "5/3/<year>", and the round trip through dd/MM/yyyy pads it to "05/03/<year>".
        val date = "${dayOfMonth}/${month + 1}/$year"
        val formattedDate = function.convertDateFormat(date, "dd/MM/yyyy", "dd/MM/yyyy")
        viewBinding.firstInput.setText(formattedDate)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // hourOfDay 9 and minute 5 build "9:5:00", and reformatting turns it into "09:05:00", so
        // the field always shows two digits.
        val time = "${hourOfDay}:${minute}:00"
        val formattedTime = function.convertDateFormat(time, "HH:mm:ss", "HH:mm:ss")
        viewBinding.secondInput.setText(formattedTime)
    }

}

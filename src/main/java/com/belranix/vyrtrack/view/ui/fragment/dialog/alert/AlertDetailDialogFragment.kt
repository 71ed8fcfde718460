/*
 * Full-screen dialog showing the single alert passed in its arguments. onCreate picks the
 * full-screen style and onStart stretches the window to match the parent in both directions.
 * onViewCreated reads the AlertData, puts its license plate in the toolbar title and hides the
 * toolbar search. It fills the date-time, subject, message and address views. The exit layout and
 * map button get listeners that receive this fragment.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.belranix.ralegps.R

import alert.listeners.AlertDetailDismissListener
import alert.listeners.AlertLocationOpenListener
import app.browse.AlertDetailDialogViewModel
import app.model.AlertData
import app.ui.binding.ToolbarBinding

/** The tapped alert in full; its map button opens the alert location map. */
class AlertDetailDialogFragment : DialogFragment() {

    lateinit var alertData: AlertData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.alert_detail_dialog_fragment, container, false)

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so sizing happens in onStart; when
        // dialog or window is null the safe calls skip it.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewModelProvider(this).get(AlertDetailDialogViewModel::class.java)

        // requireArguments throws if no arguments were set, and the cast throws if the key is
        // absent or holds another type.
        alertData = requireArguments().getSerializable("alertData") as AlertData

        val toolbar = ToolbarBinding.bind(view.findViewById(R.id.toolbar))
        toolbar.titleText.text = alertData.licensePlate
        toolbar.searchLayout.visibility = View.GONE
        toolbar.exitLayout.setOnClickListener(AlertDetailDismissListener(this))

        // Date and time are joined with a single space.
        view.findViewById<TextView>(R.id.tv_alert_detail_datetime).text =
            alertData.timestampDate + " " + alertData.timestampTime
        view.findViewById<TextView>(R.id.tv_alert_detail_subject).text = alertData.subject
        view.findViewById<TextView>(R.id.tv_alert_detail_message).text = alertData.message
        view.findViewById<TextView>(R.id.tv_alert_detail_address).text = alertData.address
        view.findViewById<View>(R.id.btn_alert_detail_map).setOnClickListener(AlertLocationOpenListener(this))
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }
}

/*
 * Shows a full-screen confirmation dialog for one device command. It reads the command, the device
 * id and the device description from its arguments and shows the command description and the
 * device description. A click on one layout goes to a send listener, and a click on another goes
 * to a close listener. The binding is created in onCreateView and must exist before onViewCreated
 * fills it in. The style set in onCreate and the window size set in onStart together make the
 * dialog cover the screen.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belranix.ralegps.R
import app.ui.binding.LottieEmptyBinding
import app.model.DeviceCommandsData
import app.browse.DeviceCommandsViewModel
import app.device.history.map.DeviceCommandsCloseListener
import app.device.history.map.DeviceCommandsProgressObserver
import app.device.history.map.DeviceCommandsResultObserver
import app.device.history.map.DeviceCommandsSendListener
import app.device.history.map.DeviceCommandsToastObserver

class DeviceCommandsConfirmDialogFragment() : DialogFragment() {

    lateinit var viewModel: DeviceCommandsViewModel
    lateinit var viewBinding: LottieEmptyBinding
    lateinit var appContext: Context

    @JvmField val commandObserver = DeviceCommandsToastObserver(this)
    @JvmField val loadingObserver = DeviceCommandsProgressObserver(this)
    @JvmField val errorObserver = DeviceCommandsResultObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding =  LottieEmptyBinding.inflate(inflater, container, false)
        return viewBinding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is only available once the dialog exists, so it is stretched to match
        // the parent here and not in onCreateView.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        appContext = view.context

        viewModel = ViewModelProvider(this).get(DeviceCommandsViewModel::class.java)

        // All three arguments are required. If the argument bundle or a key is missing, the value
        // is null, and casting null to these non-null types throws. Callers must therefore supply
        // each value under exactly these keys.
        val commandsData = arguments?.getSerializable("deviceCommandsData") as DeviceCommandsData
        val deviceId = arguments?.getSerializable("deviceId") as String
        val deviceDesc = arguments?.getSerializable("deviceDesc") as String

        viewBinding.firstText.text = commandsData.description
        viewBinding.secondText.text = deviceDesc

        // The send listener receives the id and command captured here, so it sends the values that
        // were read when the view was created.
        viewBinding.thirdLayout.setOnClickListener(DeviceCommandsSendListener(this, deviceId, commandsData))
        viewBinding.firstLayout.setOnClickListener(DeviceCommandsCloseListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

}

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
import com.belranix.vyrtrack.databinding.DeviceCommandsConfirmDialogFragmentBinding
import com.belranix.vyrtrack.model.data.DeviceCommandsData
import com.belranix.vyrtrack.viewmodel.ConfirmCommandDialogViewModel

class DeviceCommandsConfirmDialogFragment() : DialogFragment() {

    lateinit var viewModel: ConfirmCommandDialogViewModel
    lateinit var viewBinding: DeviceCommandsConfirmDialogFragmentBinding
    lateinit var appContext: Context

    val commandObserver: Observer<String> = DeviceCommandsToastObserver(this)
    val loadingObserver: Observer<Boolean> = DeviceCommandsProgressObserver(this)
    val errorObserver: Observer<String> = DeviceCommandsResultObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding =  DeviceCommandsConfirmDialogFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        appContext = view.context

        viewModel = ViewModelProvider(this).get(ConfirmCommandDialogViewModel::class.java)

        val commandsData = arguments?.getSerializable("deviceCommandsData") as DeviceCommandsData
        val deviceId = arguments?.getSerializable("deviceId") as String
        val deviceDesc = arguments?.getSerializable("deviceDesc") as String

        viewBinding.tvConfirmCommandCommand.text = commandsData.description
        viewBinding.tvConfirmCommandDevice.text = deviceDesc

        viewBinding.rlConfirmCommandOk.setOnClickListener(DeviceCommandsSendListener(this, deviceId, commandsData))
        viewBinding.rlConfirmCommandCancel.setOnClickListener(DeviceCommandsCloseListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

}

package com.belranix.vyrtrack.view.ui.fragment.dialog.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belranix.ralegps.R
import com.belranix.vyrtrack.databinding.DeviceCommandsDialogFragmentBinding
import com.belranix.vyrtrack.model.data.DeviceCommandsData
import app.fleet.adapters.DeviceCommandAdapter
import app.callbacks.StatusListener
import com.belranix.vyrtrack.viewmodel.CommandsDialogViewModel

class DeviceCommandsDialogFragment() : DialogFragment(), StatusListener {

    lateinit var viewModel: CommandsDialogViewModel
    lateinit var commandAdapter : DeviceCommandAdapter
    lateinit var viewBinding: DeviceCommandsDialogFragmentBinding
    lateinit var appContext: Context

    lateinit var deviceId: String
    lateinit var deviceDesc: String

    val commandsObserver: Observer<List<DeviceCommandsData>> = DeviceCommandsListObserver(this)
    val loadingObserver: Observer<Boolean> = DeviceCommandsProgressObserver2(this)
    val errorObserver: Observer<String> = DeviceCommandsErrorObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding =  DeviceCommandsDialogFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStatus(deviceCommandsData: DeviceCommandsData, status: Int) {
        val bundle = bundleOf(
            Pair("deviceCommandsData", deviceCommandsData),
            Pair("deviceId", deviceId),
            Pair("deviceDesc", deviceDesc)
        )

        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.navigation_confirm_command, bundle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        appContext = view.context

        viewModel = ViewModelProvider(this).get(CommandsDialogViewModel::class.java)

        commandAdapter = DeviceCommandAdapter(this, appContext)

        deviceId = arguments?.getSerializable("deviceId") as String
        deviceDesc = arguments?.getSerializable("deviceDesc") as String

        viewBinding.toolbar.exitLayout.setOnClickListener(DeviceCommandsDismissListener(this))

        viewBinding.toolbar.titleText.text = "Comandos"
        viewBinding.toolbar.searchLayout.visibility = View.GONE
        viewBinding.rlCommandsLoader.visibility = View.GONE

        viewBinding.rvCommandsList.apply {
            layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
            adapter = commandAdapter
        }

        viewBinding.rlCommandsLoader.visibility = View.VISIBLE
        viewModel.getCommands(deviceId, appContext)

        viewModel.commands.observe(viewLifecycleOwner, commandsObserver)

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)

        viewModel.error.observe(viewLifecycleOwner, errorObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

}

/*
 * Lists the commands available for one device in a full-screen dialog and opens the confirmation
 * screen when one is picked. onViewCreated reads the device id and description from the arguments
 * and sets up a vertical list whose adapter calls back into onCommand. It then asks the view model
 * to load the commands and binds observers to its items, loading and status data. onCommand packs
 * the chosen command with the stored id and description and navigates to the confirmation
 * destination, so deviceId and deviceDesc must be set before any row can be clicked.
 */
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
import app.ui.binding.RecyclerBinding
import app.model.DeviceCommandsData
import app.fleet.adapters.DeviceCommandAdapter
import app.callbacks.CommandListener
import app.browse.DeviceCommandsDialogViewModel
import app.device.history.map.DeviceCommandsDismissListener
import app.device.history.map.DeviceCommandsErrorObserver
import app.device.history.map.DeviceCommandsListObserver
import app.device.history.map.DeviceCommandsLoadingObserver

class DeviceCommandsDialogFragment() : DialogFragment(), CommandListener {

    lateinit var viewModel: DeviceCommandsDialogViewModel
    lateinit var commandAdapter : DeviceCommandAdapter
    lateinit var viewBinding: RecyclerBinding
    lateinit var appContext: Context

    /**
     * These values are set in onViewCreated and read again in onCommand. Because they are
     * lateinit, reading them earlier throws.
     */
    lateinit var deviceId: String
    lateinit var deviceDesc: String

    val commandsObserver = DeviceCommandsListObserver(this)
    val loadingObserver = DeviceCommandsLoadingObserver(this)
    val errorObserver = DeviceCommandsErrorObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding =  RecyclerBinding.inflate(inflater, container, false)
        return viewBinding.rootLayout
    }

    /**
     * The bundle keys must match the keys that DeviceCommandsConfirmDialogFragment reads in
     * onViewCreated, or its casts there will fail.
     */
    override fun onCommand(deviceCommandsData: DeviceCommandsData, position: Int) {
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

        viewModel = ViewModelProvider(this).get(DeviceCommandsDialogViewModel::class.java)

        // The fragment passes itself as the CommandListener, which is how a click on a row reaches
        // onCommand.
        commandAdapter = DeviceCommandAdapter(this, appContext)

        // Both values are required. A missing argument bundle or key gives null, and casting null
        // to String throws before the list is set up.
        deviceId = arguments?.getSerializable("deviceId") as String
        deviceDesc = arguments?.getSerializable("deviceDesc") as String

        viewBinding.toolbar.exitLayout.setOnClickListener(DeviceCommandsDismissListener(this))

        viewBinding.toolbar.titleText.text = "Comandos"
        viewBinding.toolbar.searchLayout.visibility = View.GONE
        viewBinding.headerLayout.visibility = View.GONE

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
            adapter = commandAdapter
        }

        viewBinding.headerLayout.visibility = View.VISIBLE
        // Loading starts before the observers are attached. Because an observer added with observe
        // receives the latest value already held, a result posted first is still shown.
        viewModel.getCommands(deviceId, appContext)

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not registered twice if the view is recreated.
        viewModel.items.observe(viewLifecycleOwner, commandsObserver)

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)

        viewModel.status.observe(viewLifecycleOwner, errorObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

}

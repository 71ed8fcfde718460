/*
 * Full-screen settings dialog whose three switches are backed by the login preferences.
 * onCreateView inflates the layout and bundles the root, the three switches and the toolbar into a
 * SwitchSettingsBinding. onViewCreated sets up the toolbar, loads each switch from its preference
 * key and then attaches one change listener per switch. saveSettings writes the current switch
 * states back under the same keys. It relies on function and appContext, which onViewCreated
 * assigns.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.belranix.ralegps.R
import app.ui.binding.SwitchSettingsBinding
import app.ui.binding.ToolbarBinding
import app.util.AppUtils
import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener.SettingDismissClickListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener.SettingNotificationListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener.SettingSwitchRefreshListener
import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener.SettingToggleRefreshListener

class SettingDialogFragment : DialogFragment() {

    lateinit var viewBinding: SwitchSettingsBinding
    lateinit var appContext: Context
    lateinit var function: AppUtils

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.setting_dialog_fragment, container, false)
        // The cast requires the layout root to be a CoordinatorLayout. The switches go in as
        // first, second and third, which onViewCreated pairs with the notification, label and
        // event keys.
        viewBinding = SwitchSettingsBinding(view as CoordinatorLayout,
            view.findViewById(R.id.sw_setting_notification), view.findViewById(R.id.sw_setting_label),
            view.findViewById(R.id.sw_setting_event), ToolbarBinding.bind(view.findViewById(R.id.toolbar)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = view.getContext()
        function = AppUtils()
        val sharedPref = function.getLoginPrefs(appContext)

        viewBinding.toolbar.exitLayout.setOnClickListener(SettingDismissClickListener(this))
        viewBinding.toolbar.searchLayout.setVisibility(View.GONE)
        viewBinding.toolbar.titleText.setText(R.string.toolbar_settings)
        // Defaults apply when a key was never written: notification on, label and event off.
        viewBinding.firstSwitch.setChecked(sharedPref.getBoolean("settingNotification", true))
        viewBinding.secondSwitch.setChecked(sharedPref.getBoolean("settingLabel", false))
        viewBinding.thirdSwitch.setChecked(sharedPref.getBoolean("settingEvent", false))
        // Listeners are attached only after setChecked, so loading the stored states does not fire
        // them.
        viewBinding.firstSwitch.setOnCheckedChangeListener(SettingNotificationListener(this))
        viewBinding.secondSwitch.setOnCheckedChangeListener(SettingSwitchRefreshListener(this))
        viewBinding.thirdSwitch.setOnCheckedChangeListener(SettingToggleRefreshListener(this))
    }

    /**
     * Each state is stored with the type tag boolean under the key it was loaded from, so a
     * reopened dialog shows it again. It must run after onViewCreated, because function and
     * appContext are lateinit and set there.
     */
    fun saveSettings() {
        function.putPref(appContext, "boolean", "settingNotification", viewBinding.firstSwitch.isChecked())
        function.putPref(appContext, "boolean", "settingLabel", viewBinding.secondSwitch.isChecked())
        function.putPref(appContext, "boolean", "settingEvent", viewBinding.thirdSwitch.isChecked())
    }
}

/*
 * Switch handler that calls the settings fragment's saveSettings on every change of this control.
 * The new checked state is ignored here, so on and off are handled the same way.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener;

import android.widget.CompoundButton;

import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.SettingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleRefreshListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingDialogFragment fragment;

    public SettingToggleRefreshListener(SettingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingDialogFragment.Companion companion = SettingDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.saveSettings();
    }
}

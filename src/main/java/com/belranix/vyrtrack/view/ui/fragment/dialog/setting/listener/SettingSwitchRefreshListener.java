/*
 * Switch handler that saves the settings dialog's state whenever this switch changes. isChecked is
 * not read, so turning the switch on and turning it off both lead to the same saveSettings call.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener;

import android.widget.CompoundButton;

import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.SettingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingSwitchRefreshListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingDialogFragment fragment;

    public SettingSwitchRefreshListener(SettingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingDialogFragment.Companion companion = SettingDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.saveSettings();
    }
}

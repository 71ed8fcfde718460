/*
 * Click handler that closes the settings dialog by calling dismiss on its fragment; a null
 * fragment fails the check before dismiss is reached.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.SettingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDismissClickListener implements View.OnClickListener {

    public final SettingDialogFragment fragment;

    public SettingDismissClickListener(SettingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SettingDialogFragment.Companion companion = SettingDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}

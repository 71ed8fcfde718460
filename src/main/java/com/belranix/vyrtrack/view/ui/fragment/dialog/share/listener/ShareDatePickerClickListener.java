/*
 * Click handler that opens a date picker preset from the share dialog's calendar fields, with the
 * fragment itself passed as the listener that receives the chosen date.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDatePickerClickListener implements View.OnClickListener {

    public final ShareLocationDialogFragment fragment;

    public ShareDatePickerClickListener(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // readCalendar runs first so year, month and day are filled before the picker reads them;
        // DatePickerDialog takes the month zero-based, so January must be 0.
        fragment.readCalendar();
        Context context = fragment.appContext;
        if (context != null) {
            new DatePickerDialog(context, fragment, fragment.year, fragment.month, fragment.day).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }
}

/*
 * Click handler that opens a time picker preset from the share dialog's hour and minute, with the
 * fragment passed as the listener that receives the chosen time.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTimePickerClickListener implements View.OnClickListener {

    public final ShareLocationDialogFragment fragment;

    public ShareTimePickerClickListener(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // readCalendar refreshes hour and minute before they are read; the true argument selects
        // the 24-hour view, so hour is expected in the range 0 to 23.
        fragment.readCalendar();
        Context context = fragment.appContext;
        if (context != null) {
            new TimePickerDialog(context, fragment, fragment.hour, fragment.minute, true).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }
}

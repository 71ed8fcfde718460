/*
 * Observer for status strings from the share request that shows each one to the user as a long
 * toast, replacing two error codes with a fixed retry message.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareErrorObserver implements Observer {

    public final ShareLocationDialogFragment fragment;

    public ShareErrorObserver(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String str2 = (String) obj;
        // Both error_exception and error_response map to the same fixed message; any other string
        // is shown verbatim, so error_response shows the retry message while a text such as Device
        // offline appears exactly as written.
        if (Intrinsics.areEqual(str2, "error_exception")) {
            Context context = fragment.appContext;
            if (context != null) {
                str2 = "Error, inténtelo nuevamente ";
                Toast.makeText(context, str2, Toast.LENGTH_LONG).show();
                return;
            }
            // appContext is checked in each branch; if it is unset,
            // UninitializedPropertyAccessException is raised instead of a toast.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        } else if (Intrinsics.areEqual(str2, "error_response")) {
            Context context2 = fragment.appContext;
            if (context2 != null) {
                Toast.makeText(context2, "Error, inténtelo nuevamente ", Toast.LENGTH_LONG).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        } else {
            Context context3 = fragment.appContext;
            if (context3 != null) {
                Toast.makeText(context3, str2, Toast.LENGTH_LONG).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        }
    }
}

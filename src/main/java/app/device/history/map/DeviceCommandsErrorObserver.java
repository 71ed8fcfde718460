/*
 * Observer of string status values for the device commands list dialog. Each delivered value
 * becomes a long toast, and then the dialog is dismissed. Two sentinel codes map to a fixed retry
 * message. Any other string is shown as it is. Every path needs the fragment's appContext to be
 * assigned. Without it the observer throws before any toast appears or any dismiss happens.
 */
package app.device.history.map;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandsErrorObserver implements Observer {
    public final DeviceCommandsDialogFragment fragment;

    public DeviceCommandsErrorObserver(DeviceCommandsDialogFragment deviceCommandsDialogFragment) {
        this.fragment = deviceCommandsDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCommandsDialogFragment deviceCommandsDialogFragment = this.fragment;
        // The cast assumes the observed LiveData carries String values. Any other type throws
        // ClassCastException.
        String str = (String) obj;
        
        // This check is on the fragment, not on the value. A null string still passes here.
        Intrinsics.checkNotNullParameter(deviceCommandsDialogFragment, "this$0");
        
        Toast toast;
        // "error_exception" and "error_response" both end in the same fixed message. A raw code
        // never reaches the user. For example, "error_response" shows the retry text, not the
        // code.
        if (Intrinsics.areEqual(str, "error_exception")) {
            Context context = deviceCommandsDialogFragment.appContext;
            if (context != null) {
                toast = Toast.makeText(context, "Error, intentelo nuevamente ", Toast.LENGTH_LONG);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else if (Intrinsics.areEqual(str, "error_response")) {
            Context context2 = deviceCommandsDialogFragment.appContext;
            if (context2 != null) {
                toast = Toast.makeText(context2, "Error, intentelo nuevamente ", Toast.LENGTH_LONG);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else {
            Context context3 = deviceCommandsDialogFragment.appContext;
            if (context3 != null) {
                // Any value that is not one of the two codes, such as a server reply text, is
                // treated as ready to display.
                toast = Toast.makeText(context3, str, Toast.LENGTH_LONG);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        }
        
        // The toast is shown before dismiss() runs, so the message still appears as the dialog
        // closes. Error and success outcomes both close the dialog.
        toast.show();
        deviceCommandsDialogFragment.dismiss();
    }
}

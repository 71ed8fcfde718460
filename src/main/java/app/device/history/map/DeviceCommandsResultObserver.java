/*
 * Observer of result strings for the command confirm dialog. It turns each delivered value into a
 * long toast and then dismisses the dialog. Its mapping is the same as in
 * DeviceCommandsErrorObserver: "error_exception" and "error_response" become one fixed retry
 * message, and every other string is shown word for word. appContext must be assigned. Otherwise
 * UninitializedPropertyAccessException is thrown, and the dialog stays open with no toast.
 */
package app.device.history.map;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandsResultObserver implements Observer {
    public final DeviceCommandsConfirmDialogFragment fragment;

    public DeviceCommandsResultObserver(DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment) {
        this.fragment = deviceCommandsConfirmDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment = this.fragment;
        // The LiveData is expected to hold Strings. A value of another type fails this cast.
        String str = (String) obj;
        
        Intrinsics.checkNotNullParameter(deviceCommandsConfirmDialogFragment, "this$0");
        
        Toast toast;
        // areEqual compares by equals and is null-safe. A null value matches neither code and
        // falls through to the last branch.
        if (Intrinsics.areEqual(str, "error_exception")) {
            Context context = deviceCommandsConfirmDialogFragment.appContext;
            if (context != null) {
                toast = Toast.makeText(context, "Error, intentelo nuevamente ", Toast.LENGTH_LONG);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else if (Intrinsics.areEqual(str, "error_response")) {
            Context context2 = deviceCommandsConfirmDialogFragment.appContext;
            if (context2 != null) {
                toast = Toast.makeText(context2, "Error, intentelo nuevamente ", Toast.LENGTH_LONG);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else {
            // For example, a reply text from the server reaches this branch and is shown to the
            // user unchanged.
            Context context3 = deviceCommandsConfirmDialogFragment.appContext;
            if (context3 != null) {
                toast = Toast.makeText(context3, str, Toast.LENGTH_LONG);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        }
        
        // The toast is shown first and the dialog is dismissed after it. Both happen on every path
        // that got past the appContext checks.
        toast.show();
        deviceCommandsConfirmDialogFragment.dismiss();
    }
}

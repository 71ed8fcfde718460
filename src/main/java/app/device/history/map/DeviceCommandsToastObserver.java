/*
 * Observer on the command confirm dialog that shows each delivered string as a long toast. It then
 * closes the dialog.
 */
package app.device.history.map;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandsToastObserver implements Observer {
    public final DeviceCommandsConfirmDialogFragment fragment;

    public DeviceCommandsToastObserver(DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment) {
        this.fragment = deviceCommandsConfirmDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment = this.fragment;
        // The value must be a String. The fragment is checked for null first, and the string
        // itself is not.
        String str = (String) obj;
        
        Intrinsics.checkNotNullParameter(deviceCommandsConfirmDialogFragment, "this$0");
        
        // If appContext was never assigned, the observer throws. No toast is shown, and the dialog
        // stays open.
        Context context = deviceCommandsConfirmDialogFragment.appContext;
        if (context != null) {
            // The message is shown as it arrives, with no error mapping, unlike DeviceCommandsResultObserver.
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
            // The dialog is dismissed after every message that reaches this point.
            deviceCommandsConfirmDialogFragment.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }
}

/*
 * Click handler that closes the device command confirmation dialog by calling dismiss() on the
 * fragment it holds.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandsCloseListener implements View.OnClickListener {
    public final DeviceCommandsConfirmDialogFragment fragment;

    public DeviceCommandsCloseListener(DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment) {
        this.fragment = deviceCommandsConfirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment = this.fragment;
        
        if (deviceCommandsConfirmDialogFragment != null) {
            // Only the confirm dialog is closed. Any command request already queued by
            // DeviceCommandsSendListener is not cancelled by this call.
            deviceCommandsConfirmDialogFragment.dismiss();
        } else {
            // A null fragment makes the check throw NullPointerException, and the dialog stays
            // open.
            Intrinsics.checkNotNullParameter(deviceCommandsConfirmDialogFragment, "this$0");
            throw null;
        }
    }
}

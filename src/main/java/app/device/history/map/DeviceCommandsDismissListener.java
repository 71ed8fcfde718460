/*
 * Click handler bound to the device commands list dialog. Each click closes the fragment it was
 * constructed with.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandsDismissListener implements View.OnClickListener {
    /**
     * Set once. It is the only state this listener has.
     */
    public final DeviceCommandsDialogFragment fragment;

    public DeviceCommandsDismissListener(DeviceCommandsDialogFragment deviceCommandsDialogFragment) {
        this.fragment = deviceCommandsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceCommandsDialogFragment deviceCommandsDialogFragment = this.fragment;

        if (deviceCommandsDialogFragment != null) {
            // Dismissal uses dismiss(), the same call the other dialogs here use to close
            // themselves.
            deviceCommandsDialogFragment.dismiss();
        } else {
            // When the fragment is null, this check throws NullPointerException, so the throw line
            // below it never executes.
            Intrinsics.checkNotNullParameter(deviceCommandsDialogFragment, "this$0");
            throw null;
        }
    }
}

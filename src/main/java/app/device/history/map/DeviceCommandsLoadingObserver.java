/*
 * Hides the headerLayout of DeviceCommandsDialogFragment as soon as its Boolean LiveData delivers
 * any value.
 */
package app.device.history.map;

import android.view.View;
import app.ui.binding.RecyclerBinding;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsDialogFragment;

public final class DeviceCommandsLoadingObserver implements androidx.lifecycle.Observer {
    public final DeviceCommandsDialogFragment fragment;

    public DeviceCommandsLoadingObserver(DeviceCommandsDialogFragment deviceCommandsDialogFragment) {
        this.fragment = deviceCommandsDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Because the Observer is raw, a value that is not a Boolean throws ClassCastException
        // here.
        Boolean it = (Boolean) obj;
        DeviceCommandsDialogFragment host = this.fragment;
        // TRUE and FALSE both hide the header; only null leaves it as it was.
        if (it != null) {
            RecyclerBinding binding = host.viewBinding;
            binding.headerLayout.setVisibility(View.GONE);
        }
    }
}

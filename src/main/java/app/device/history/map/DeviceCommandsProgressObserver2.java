package app.device.history.map;

import app.ui.binding.RecyclerBinding;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsDialogFragment;

public final class DeviceCommandsProgressObserver2 implements androidx.lifecycle.Observer {
    public final DeviceCommandsDialogFragment fragment;

    public DeviceCommandsProgressObserver2(DeviceCommandsDialogFragment deviceCommandsDialogFragment) {
        this.fragment = deviceCommandsDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        DeviceCommandsDialogFragment host = this.fragment;
        if (it != null) {
            RecyclerBinding binding = host.viewBinding;
            binding.headerLayout.setVisibility(8);
        }
    }
}

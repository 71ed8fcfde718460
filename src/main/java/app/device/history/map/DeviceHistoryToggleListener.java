/*
 * Click handler that switches the device history map dialog's autoFollow flag between on and off.
 * It repaints the toggle button to match. The flag lives on the fragment, so other code reading
 * autoFollow sees the change at once.
 */
package app.device.history.map;

import android.view.View;

import app.ui.binding.DeviceHistoryBinding;
import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryToggleListener implements View.OnClickListener {
    public final DeviceHistoryMapDialogFragment fragment;

    public DeviceHistoryToggleListener(DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment) {
        this.fragment = deviceHistoryMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment = this.fragment;
        
        int NO_OPTION = DeviceHistoryMapDialogFragment.NO_OPTION;
        Intrinsics.checkNotNullParameter(deviceHistoryMapDialogFragment, "this$0");
        
        // The new value is computed first and then stored back. For example, false becomes true,
        // and a second click returns it to false.
        boolean followEnabled = !deviceHistoryMapDialogFragment.autoFollow;
        deviceHistoryMapDialogFragment.autoFollow = followEnabled;
        
        DeviceHistoryBinding DeviceHistoryBinding2;
        
        // The background is picked from the new value, not the old one. Enabled following gives
        // the white circle.
        if (followEnabled) {
            DeviceHistoryBinding2 = deviceHistoryMapDialogFragment.viewBinding;
            if (DeviceHistoryBinding2 != null) {
                // The flag is already flipped before the binding check. An unset viewBinding
                // throws here with autoFollow changed but the button not repainted.
                DeviceHistoryBinding2.toggleLayout.setBackgroundResource(R.drawable.bg_circle_white);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        } else {
            DeviceHistoryBinding2 = deviceHistoryMapDialogFragment.viewBinding;
            if (DeviceHistoryBinding2 != null) {
                // A disabled follow mode is shown by the gray circle.
                DeviceHistoryBinding2.toggleLayout.setBackgroundResource(R.drawable.bg_circle_gray);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}

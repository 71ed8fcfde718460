/*
 * Click handler that dismisses the device location map dialog held by the fragment field.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationCloseListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public DeviceLocationCloseListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceLocationMapDialogFragment deviceLocationMapDialogFragment = this.fragment;
        
        int FLAGS_NONE = DeviceLocationMapDialogFragment.FLAGS_NONE;
        // The fragment is checked before dismiss(). A null value throws NullPointerException and
        // the dialog stays open.
        Intrinsics.checkNotNullParameter(deviceLocationMapDialogFragment, "this$0");
        
        deviceLocationMapDialogFragment.dismiss();
    }
}

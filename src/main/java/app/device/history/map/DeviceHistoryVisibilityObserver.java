/*
 * Observer that hides the loading view of the device history map dialog once any value arrives on
 * the LiveData it is attached to.
 */
package app.device.history.map;

import android.view.View;
import androidx.lifecycle.Observer;
import app.ui.binding.DeviceHistoryBinding;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryVisibilityObserver implements Observer {
    public final DeviceHistoryMapDialogFragment fragment;

    public DeviceHistoryVisibilityObserver(DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment) {
        this.fragment = deviceHistoryMapDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment = this.fragment;
        // The value must be a Boolean. Its true or false content is never compared.
        Boolean bool = (Boolean) obj;
        
        int NO_OPTION = DeviceHistoryMapDialogFragment.NO_OPTION;
        Intrinsics.checkNotNullParameter(deviceHistoryMapDialogFragment, "this$0");
        // Only null is ignored. True and false both hide the progress layout, as long as
        // viewBinding has been assigned.
        if (bool != null) {
            DeviceHistoryBinding binding = deviceHistoryMapDialogFragment.viewBinding;
            if (binding != null) {
                // GONE, so the loading view also stops taking up layout space.
                binding.progressLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}

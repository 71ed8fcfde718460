/*
 * Runnable that sets the device location map's bottom padding to the current height of the footer
 * layout. Map content then stays clear of the footer.
 */
package app.device.history.map;

import maps.GoogleMap;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;
import app.ui.binding.DeviceLocationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationPaddingRunnable implements Runnable {
    public final DeviceLocationMapDialogFragment fragment;

    public DeviceLocationPaddingRunnable(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void run() {
        DeviceLocationMapDialogFragment deviceLocationMapDialogFragment = this.fragment;
        
        int FLAGS_NONE = DeviceLocationMapDialogFragment.FLAGS_NONE;
        Intrinsics.checkNotNullParameter(deviceLocationMapDialogFragment, "this$0");
        
        // mMap is checked first and viewBinding second. The first one missing throws, and no
        // padding is set.
        GoogleMap googleMap = deviceLocationMapDialogFragment.mMap;
        if (googleMap != null) {
            
            DeviceLocationBinding binding = deviceLocationMapDialogFragment.viewBinding;
            if (binding != null) {
                // The height is read at run time. For example, a footer 180 px high gives padding
                // (0, 0, 0, 180). Before the footer has been measured, getHeight() is 0, so the
                // padding is zero.
                googleMap.setPadding(0, 0, 0, binding.lyDeviceLocationMapFooter.getHeight());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMap");
            throw null;
        }
    }
}

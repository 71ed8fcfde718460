/*
 * Observer on the device location map dialog that ends the loading state. On a non-null value it
 * hides the progress layout, counts the load and starts the fragment's auto refresh.
 */
package app.device.history.map;

import android.view.View;
import androidx.lifecycle.Observer;
import app.ui.binding.DeviceLocationBinding;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationLoadObserver implements Observer {
    public final DeviceLocationMapDialogFragment fragment;

    public DeviceLocationLoadObserver(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceLocationMapDialogFragment deviceLocationMapDialogFragment = this.fragment;
        Boolean bool = (Boolean) obj;

        int FLAGS_NONE = DeviceLocationMapDialogFragment.FLAGS_NONE;
        Intrinsics.checkNotNullParameter(deviceLocationMapDialogFragment, "this$0");
        // True and false are treated alike. Only null skips the whole block, so null neither
        // counts a load nor starts a refresh.
        if (bool != null) {
            DeviceLocationBinding binding = deviceLocationMapDialogFragment.viewBinding;
            
            if (binding != null) {
                binding.progressLayout.setVisibility(View.GONE);
            
                // The counter goes up once for each non-null value delivered. For example, three
                // deliveries bring it to its old value plus 3. startAutoRefresh() is called each
                // time as well.
                deviceLocationMapDialogFragment.loadingState++;
                deviceLocationMapDialogFragment.startAutoRefresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}

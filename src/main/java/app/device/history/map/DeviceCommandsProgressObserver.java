/*
 * Observer of the loading flag for the command confirm dialog. When any value arrives, it hides
 * the layout that the send click made visible.
 */
package app.device.history.map;

import android.view.View;
import androidx.lifecycle.Observer;
import app.ui.binding.LottieEmptyBinding;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandsProgressObserver implements Observer {
    public final DeviceCommandsConfirmDialogFragment fragment;

    public DeviceCommandsProgressObserver(DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment) {
        this.fragment = deviceCommandsConfirmDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment = this.fragment;
        
        // The fragment must be non-null, or NullPointerException is thrown before the value is
        // looked at.
        Intrinsics.checkNotNullParameter(deviceCommandsConfirmDialogFragment, "this$0");
        
        // True and false are handled alike. Any non-null Boolean hides the layout, and only null
        // leaves it as it is. The viewBinding check runs only in that non-null case.
        if ((Boolean) obj != null) {
            LottieEmptyBinding binding = deviceCommandsConfirmDialogFragment.viewBinding;
            if (binding != null) {

                // This undoes the VISIBLE set just before the command request was queued.
                binding.secondLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}

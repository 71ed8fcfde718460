package app.device.history.map;

import androidx.lifecycle.Observer;
import app.ui.binding.LottieEmptyBinding;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer on the command loading status; any non-null emission hides the progress layout shown by
 * DeviceCommandsSendListener.
 */
public final class DeviceCommandsProgressObserver implements Observer {
    public final DeviceCommandsConfirmDialogFragment fragment;

    public DeviceCommandsProgressObserver(DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment) {
        this.fragment = deviceCommandsConfirmDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment = this.fragment;
        
        int DEFAULT_STYLE = DeviceCommandsConfirmDialogFragment.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(deviceCommandsConfirmDialogFragment, "this$0");
        
        // A null value is ignored, so only real emissions hide the progress layout, whether the
        // value is true or false.
        if ((Boolean) obj != null) {
            LottieEmptyBinding LottieEmptyBinding = deviceCommandsConfirmDialogFragment.viewBinding;
            if (LottieEmptyBinding != null) {

                // 8 is View.GONE; this undoes the VISIBLE (0) set just before the command request
                // was queued.
                LottieEmptyBinding.secondLayout.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}

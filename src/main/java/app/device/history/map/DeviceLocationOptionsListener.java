/*
 * Click handler that opens the options dialog held by the device location map dialog. It shows
 * that dialog as a child of the map fragment.
 */
package app.device.history.map;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationOptionsListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public DeviceLocationOptionsListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceLocationMapDialogFragment deviceLocationMapDialogFragment = this.fragment;
        
        int FLAGS_NONE = DeviceLocationMapDialogFragment.FLAGS_NONE;
        Intrinsics.checkNotNullParameter(deviceLocationMapDialogFragment, "this$0");
        
        // The options dialog is one instance kept on the fragment and is not created per click. It
        // must be assigned before the first click.
        DialogFragment optionsMapDialogFragment = deviceLocationMapDialogFragment.optionsMapDialogFragment;
        if (optionsMapDialogFragment != null) {
            // The child fragment manager ties the options dialog to the map fragment's lifecycle.
            // The tag "OptionsDialog" names the transaction.
            optionsMapDialogFragment.show(deviceLocationMapDialogFragment.getChildFragmentManager(), "OptionsDialog");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("optionsMapDialogFragment");
            throw null;
        }
    }
}

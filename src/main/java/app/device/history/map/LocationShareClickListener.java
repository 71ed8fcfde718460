/*
 * Opens the share location screen for the device shown in the location map dialog, passing its id
 * and description as navigation arguments. Both fields are read from the fragment at click time.
 */
package app.device.history.map;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

import kotlin.Pair;

public final class LocationShareClickListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationShareClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        Pair[] pairArr = new Pair[2];
        // These are the same keys the commands listener uses; only the destination differs.
        pairArr[0] = new Pair<>("deviceId", this.fragment.deviceId);
        pairArr[1] = new Pair<>("deviceDesc", this.fragment.deviceDesc);
        Bundle bundle = BundleKt.bundleOf(pairArr);
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.navigate(R.id.navigation_share_location, bundle, null);
    }
}

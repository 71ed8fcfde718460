/*
 * Toggles the location map's auto refresh on click, sets the button background to match the new
 * state, and then calls startAutoRefresh.
 */
package app.device.history.map;

import android.view.View;

import app.ui.binding.DeviceLocationBinding;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

public final class LocationToggleClickListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationToggleClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // flips the auto refresh flag and tests its new value
        if (this.fragment.autoRefresh ^= true) {
            // Example: a false flag becomes true and the button turns white; a second click sets
            // it back to false and gray.
            DeviceLocationBinding binding = this.fragment.viewBinding;
            binding.autoRefreshButton.setBackgroundResource(R.drawable.bg_circle_white);
        } else {
            DeviceLocationBinding binding2 = this.fragment.viewBinding;
            binding2.autoRefreshButton.setBackgroundResource(R.drawable.bg_circle_gray);
        }
        // startAutoRefresh runs on both paths, after the flag has been updated, so it sees the new
        // value.
        this.fragment.startAutoRefresh();
    }
}

/*
 * Hides the location map dialog's panel on click by calling hidePanel on the stored fragment,
 * undoing the showPanel call made by the marker listener.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

public final class LocationActionClickListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationActionClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hidePanel();
    }
}

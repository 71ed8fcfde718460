/*
 * Hides the history map dialog's panel when clicked, by calling hidePanel on the fragment passed
 * to the constructor.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

public final class HistoryMapActionClickListener implements View.OnClickListener {
    public final DeviceHistoryMapDialogFragment fragment;

    public HistoryMapActionClickListener(DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment) {
        this.fragment = deviceHistoryMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hidePanel();
    }
}

/*
 * Closes the history dialog when its view is clicked, by calling dismiss on the fragment the
 * listener was built with.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistoryDismissClickListener implements View.OnClickListener {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryDismissClickListener(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}

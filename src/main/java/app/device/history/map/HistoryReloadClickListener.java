/*
 * Reloads the history dialog's data on click.
 */
package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistoryReloadClickListener implements View.OnClickListener {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryReloadClickListener(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // fillRequestParams runs first, so the range check and the load use the values now in the
        // form. The swipe listener skips this step.
        this.fragment.fillRequestParams();
        this.fragment.validateRangeAndLoad();
    }
}

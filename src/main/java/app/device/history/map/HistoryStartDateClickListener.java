/*
 * Opens a date picker for the start of the history range. It sets the fragment's dateTarget to
 * "start_date", lets the fragment refresh its current date fields, then shows a DatePickerDialog
 * that reports the chosen date back to the fragment as its date-set listener.
 */
package app.device.history.map;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistoryStartDateClickListener implements View.OnClickListener {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryStartDateClickListener(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dateTarget = "start_date";
        // captureCurrentTime must come before the three current date fields are read;
        // DatePickerDialog expects the month in the range 0 to 11.
        this.fragment.captureCurrentTime();
        Context context = this.fragment.appContext;
        new DatePickerDialog(context, this.fragment, this.fragment.currentYear, this.fragment.currentMonth, this.fragment.currentDay).show();
    }
}

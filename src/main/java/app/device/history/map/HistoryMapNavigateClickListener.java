/*
 * Opens the history map screen for the device and date range chosen in the history dialog. On
 * click it converts the fragment's start and end dates into a second text format and passes them,
 * together with the device id and description, as navigation arguments.
 */
package app.device.history.map;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util.AppUtils;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

import kotlin.Pair;

public final class HistoryMapNavigateClickListener implements View.OnClickListener {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryMapNavigateClickListener(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils appUtils = this.fragment.function;
        // The two patterns reorder the same fields: day/month/year with slashes becomes
        // year-month-day with dashes, and the time part is kept. The dates are read at click time,
        // so the values the pickers last set are the ones sent.
        String dateStart = appUtils.convertDateFormat(this.fragment.startDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        AppUtils appUtils2 = this.fragment.function;
        String dateEnd = appUtils2.convertDateFormat(this.fragment.endDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("deviceId", this.fragment.deviceId);
        pairArr[1] = new Pair<>("deviceDesc", this.fragment.deviceDesc);
        // Only the converted strings are sent, under "dateStart" and "dateEnd". The destination
        // gets the reformatted values, not the ones shown in the dialog.
        pairArr[2] = new Pair<>("dateStart", dateStart);
        pairArr[3] = new Pair<>("dateEnd", dateEnd);
        Bundle bundle = BundleKt.bundleOf(pairArr);
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.navigate(R.id.navigation_device_history_map, bundle, null);
    }
}

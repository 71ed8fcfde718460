package app.device.history.map;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util.AppUtils;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistoryMapNavigateClickListener implements View.OnClickListener {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryMapNavigateClickListener(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils appUtils = this.fragment.function;
        String dateStart = appUtils.convertDateFormat(this.fragment.startDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        AppUtils appUtils2 = this.fragment.function;
        String dateEnd = appUtils2.convertDateFormat(this.fragment.endDate, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        f.d_2[] pairArr = new f.d_2[4];
        pairArr[0] = new f.d_2<>("deviceId", this.fragment.deviceId);
        pairArr[1] = new f.d_2<>("deviceDesc", this.fragment.deviceDesc);
        pairArr[2] = new f.d_2<>("dateStart", dateStart);
        pairArr[3] = new f.d_2<>("dateEnd", dateEnd);
        Bundle bundle = c.h.b.e_2.d(pairArr);
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.navigate(R.id.navigation_device_history_map, bundle, null);
    }
}

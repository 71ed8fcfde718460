package app.device.history.map;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

public final class DeviceLocationCommandsClickListener implements View.OnClickListener {
    public final DeviceLocationMapDialogFragment fragment;

    public DeviceLocationCommandsClickListener(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        f.d_2[] pairArr = new f.d_2[2];
        pairArr[0] = new f.d_2<>("deviceId", this.fragment.deviceId);
        pairArr[1] = new f.d_2<>("deviceDesc", this.fragment.deviceDesc);
        Bundle bundle = c.h.b.e_2.d(pairArr);
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.navigate(R.id.navigation_commands, bundle, null);
    }
}

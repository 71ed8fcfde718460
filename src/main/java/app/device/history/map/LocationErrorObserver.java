package app.device.history.map;

import android.widget.Toast;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;

public final class LocationErrorObserver implements androidx.lifecycle.Observer {
    public final DeviceLocationMapDialogFragment fragment;

    public LocationErrorObserver(DeviceLocationMapDialogFragment deviceLocationMapDialogFragment) {
        this.fragment = deviceLocationMapDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Toast toast;
        DeviceLocationMapDialogFragment host = this.fragment;
        String response = (String) obj;
        if ("error_exception".equals(response)) {
            host.viewBinding.progressLayout.setVisibility(8);
            toast = Toast.makeText(host.appContext, "Error, inténtelo nuevamente ", 1);
        } else if ("error_response".equals(response)) {
            host.viewBinding.progressLayout.setVisibility(8);
            toast = Toast.makeText(host.appContext, "Error, inténtelo nuevamente ", 1);
        } else {
            host.viewBinding.progressLayout.setVisibility(8);
            toast = Toast.makeText(host.appContext, response, 1);
        }
        toast.show();
        host.dismiss();
    }
}

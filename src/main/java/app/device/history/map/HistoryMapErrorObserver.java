package app.device.history.map;

import android.widget.Toast;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

public final class HistoryMapErrorObserver implements androidx.lifecycle.Observer {
    public final DeviceHistoryMapDialogFragment fragment;

    public HistoryMapErrorObserver(DeviceHistoryMapDialogFragment deviceHistoryMapDialogFragment) {
        this.fragment = deviceHistoryMapDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Toast toast;
        DeviceHistoryMapDialogFragment host = this.fragment;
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

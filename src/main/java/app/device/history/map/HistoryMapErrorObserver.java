/*
 * Reacts to an error string from the history map's LiveData by hiding the progress layout, showing
 * a long toast and then dismissing the dialog.
 */
package app.device.history.map;

import android.view.View;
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
        // The two known error codes get a fixed retry message. Any other string is shown to the
        // user as it arrives.
        if ("error_exception".equals(response)) {
            host.viewBinding.progressLayout.setVisibility(View.GONE);
            toast = Toast.makeText(host.appContext, "Error, inténtelo nuevamente ", Toast.LENGTH_LONG);
        } else if ("error_response".equals(response)) {
            host.viewBinding.progressLayout.setVisibility(View.GONE);
            toast = Toast.makeText(host.appContext, "Error, inténtelo nuevamente ", Toast.LENGTH_LONG);
        } else {
            host.viewBinding.progressLayout.setVisibility(View.GONE);
            toast = Toast.makeText(host.appContext, response, Toast.LENGTH_LONG);
        }
        // Every branch reaches this point, so each error closes the dialog after its toast.
        toast.show();
        host.dismiss();
    }
}

/*
 * Hides the history dialog's fourth layout when the error LiveData emits one of three known error
 * codes.
 */
package app.device.history.map;

import android.view.View;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryDialogFragment;

public final class HistoryErrorObserver implements androidx.lifecycle.Observer {
    public final DeviceHistoryDialogFragment fragment;

    public HistoryErrorObserver(DeviceHistoryDialogFragment deviceHistoryDialogFragment) {
        this.fragment = deviceHistoryDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceHistoryDialogFragment host = this.fragment;
        String data = (String) obj;
        if (data != null) {
            // The hash comparisons only narrow the choice, and each branch still calls equals. So
            // the layout is hidden only for "error_exception", "error_response" or "error_data";
            // null or any other string leaves it as it is.
            int hashCode = data.hashCode();
            if (hashCode != -501435688) {
                if (hashCode != 149896344) {
                    if (hashCode != 1635703681 || !data.equals("error_data")) {
                        return;
                    }
                } else if (!data.equals("error_response")) {
                    return;
                }
            } else if (!data.equals("error_exception")) {
                return;
            }
            host.viewBinding.fourthLayout.setVisibility(View.GONE);
        }
    }
}

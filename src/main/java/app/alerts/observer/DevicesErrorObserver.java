package app.alerts.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.DevicesFragment;

/**
 * Observer that monitors error states during the loading of devices data.
 *
 * This class implements the [Observer] interface to observe changes in the
 * error status of the device data loading process. For a known error code
 * it hides the corresponding view.
 */
public final class DevicesErrorObserver implements Observer<String> {

    public final DevicesFragment fragment;

    public DevicesErrorObserver(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String response) {

        if (response != null) {
            switch (response) {
                case "error_response":
                    fragment.viewBinding.firstLayout.setVisibility(View.GONE);
                    break;
                case "error_exception":
                    fragment.viewBinding.firstLayout.setVisibility(View.GONE);
                    break;
                case "error_data":
                    fragment.viewBinding.firstLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

}

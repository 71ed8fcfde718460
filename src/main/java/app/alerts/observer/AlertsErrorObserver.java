package app.alerts.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.AlertsFragment;

/**
 * Observer that monitors error states in the alerts data loading process.
 *
 * This class implements the [Observer] interface to listen for errors
 * reported while fetching alerts data. For a known error code it hides
 * the corresponding view.
 */
public final class AlertsErrorObserver implements Observer<String> {

    public final AlertsFragment fragment;

    public AlertsErrorObserver(AlertsFragment fragment) {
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

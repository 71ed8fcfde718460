package app.alerts.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.FleetsFragment;

/**
 * Observer that monitors error states during the loading of fleets data.
 *
 * This class implements the [Observer] interface to listen for errors
 * reported while fetching fleets data. For a known error code it hides
 * the corresponding view.
 */
public final class FleetsErrorObserver implements Observer<String> {

    public final FleetsFragment fragment;

    public FleetsErrorObserver(FleetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String response) {

        if (response != null) {
            switch (response) {
                case "error_response":
                    fragment.viewBinding.secondLayout.setVisibility(View.GONE);
                    break;
                case "error_exception":
                    fragment.viewBinding.secondLayout.setVisibility(View.GONE);
                    break;
                case "error_data":
                    fragment.viewBinding.secondLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

}

package app.alerts.observer;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.FleetsFragment;

/**
 * Click listener for the fleets view.
 *
 * This class implements the [View.OnClickListener] interface. On a click
 * it opens the fleet map for the "all" fleet.
 */
public final class FleetsClickListener implements View.OnClickListener {

    public final FleetsFragment fragment;

    public FleetsClickListener(FleetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.openFleetMap("all", "General");
    }

}

package app.alerts.observer;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.FleetsFragment;

import java.util.List;

/**
 * Observer that monitors changes in the data of available fleets.
 *
 * This class implements the [Observer] interface to listen for updates to
 * the list of available fleets. When the data changes, it stores the item
 * count, updates the view and hands the list to the fleet adapter.
 */
public final class FleetsDataObserver implements Observer<List> {

    public final FleetsFragment fragment;

    public FleetsDataObserver(FleetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List response) {

        Log.d("LOG - FleetsFragment...", "isAlertObserver: " + response.size());

        // Data retrieved successfully
        // Store the number of items
        fragment.itemCount = response.size();
        // Update the view for the loaded data
        fragment.updateEmptyView();

        fragment.fleetAdapter.setFleets(response);
    }

}

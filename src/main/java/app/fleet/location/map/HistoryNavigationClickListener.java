/*
 * Opens the device history screen for the vehicle held in the fragment's fleetDevicesData, passing
 * its id and description as navigation arguments through the fragment's navigation controller.
 */
package app.fleet.location.map;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import kotlin.Pair;

public final class HistoryNavigationClickListener implements View.OnClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public HistoryNavigationClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * evento click del boton que redirecciona a historial del dispositivo
     * */
    @Override
    public final void onClick(View view) {
        // fleetDevicesData is dereferenced directly, so it must be set before a click or a
        // NullPointerException follows. The argument keys are plain strings, so a rename here
        // needs the same change wherever the history screen reads them.
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>(
                        "deviceId", fragment.fleetDevicesData.deviceId
                ), new Pair<>(
                        "deviceDesc", fragment.fleetDevicesData.deviceDesc
                )
        );
        NavHostFragment.findNavController(fragment).navigate(
                R.id.navigation_device_history, bundle, null
        );
    }

}

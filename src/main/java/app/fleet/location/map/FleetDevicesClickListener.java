/*
 * Click handler that sends the device currently chosen in the fleet map dialog to the commands
 * screen, passing that device's id and description as navigation arguments. It reads
 * fleetDevicesData from the fragment at click time, so the device last set on the fragment is the
 * one sent.
 */
package app.fleet.location.map;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import app.model.FleetDevicesData;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class FleetDevicesClickListener implements View.OnClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetDevicesClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FleetDevicesData fleetDevicesData = fragment.fleetDevicesData;
        // An unset fleetDevicesData raises Kotlin's UninitializedPropertyAccessException naming
        // that property; the throw null after it never runs and only ends the branch for Java's
        // flow analysis.
        if (fleetDevicesData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fleetDevicesData");
            throw null;
        }
        // The argument keys are deviceId and deviceDesc, taken from the same fleetDevicesData
        // object so both describe one device.
        Bundle bundle = BundleKt.bundleOf(
                new Pair("deviceId", fleetDevicesData.deviceId),
                new Pair("deviceDesc", fleetDevicesData.deviceDesc));
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The NavController is found from the fragment's place in its navigation host; the null
        // options passed to navigate mean default navigation options.
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.navigation_commands, bundle, null);
    }
}

/*
 * Opens the alert location map screen from the alert detail dialog. It packs the dialog's current
 * alert into a Bundle and asks that fragment's navigation controller to move to the map
 * destination. The detail fragment must be hosted in a navigation graph and must have its
 * alertData set before the click. Otherwise the click ends in an exception and no navigation
 * happens.
 */
package alert.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertDetailDialogFragment;
import app.model.AlertData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AlertLocationOpenListener implements View.OnClickListener {
    public final AlertDetailDialogFragment fragment;

    public AlertLocationOpenListener(AlertDetailDialogFragment alertDetailDialogFragment) {
        this.fragment = alertDetailDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDetailDialogFragment alertDetailDialogFragment = this.fragment;
        if (alertDetailDialogFragment != null) {
            // A one-element pair array is the vararg form that bundleOf expects. It yields a
            // Bundle with the single key "alertData".
            Pair[] pairs = new Pair[1];
            AlertData alertData = alertDetailDialogFragment.alertData;
            if (alertData != null) {
                // The key "alertData" must match the key the map destination reads its argument
                // from, or that screen gets no alert.
                pairs[0] = new Pair("alertData", alertData);
                Bundle bundle = BundleKt.bundleOf(pairs);

                Intrinsics.checkParameterIsNotNull(alertDetailDialogFragment, "$this$findNavController");
                // findNavController walks up from this fragment to its NavHostFragment. It throws
                // IllegalStateException if none is found.
                NavController controller = NavHostFragment.findNavController(alertDetailDialogFragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                // The options argument is null, so the destination's default navigation options
                // apply.
                controller.navigate(R.id.navigation_alert_location_map, bundle, null);
            } else {
                // Reached when alertData was never assigned. The click then throws
                // UninitializedPropertyAccessException instead of opening an empty map.
                Intrinsics.throwUninitializedPropertyAccessException("alertData");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(alertDetailDialogFragment, "this$0");
            throw null;
        }
    }
}

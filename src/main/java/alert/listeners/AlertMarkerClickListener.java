/*
 * Marker tap handler for the alert location map dialog. It passes the tapped marker to the
 * fragment so the fragment can show that alert's information.
 */
package alert.listeners;

import maps.GoogleMap;
import app.map.overlay.Marker;
import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AlertMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final AlertLocationMapDialogFragment fragment;

    public AlertMarkerClickListener(AlertLocationMapDialogFragment alertLocationMapDialogFragment) {
        this.fragment = alertLocationMapDialogFragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        AlertLocationMapDialogFragment alertLocationMapDialogFragment = this.fragment;
        
        if (alertLocationMapDialogFragment != null) {
            // The marker is required to be non-null. A null marker throws NullPointerException
            // here, before showAlertInfo runs.
            Intrinsics.checkNotNullExpressionValue(marker, "marker");
            alertLocationMapDialogFragment.showAlertInfo(marker);
            // Returning false does not report the tap as consumed. This happens on every tap that
            // reaches this line.
            return false;
        } else {
            Intrinsics.checkNotNullParameter(alertLocationMapDialogFragment, "this$0");
            throw null;
        }
    }
}

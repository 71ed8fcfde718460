/*
 * Marker tap handler that passes the tapped marker to the fragment so it observes that marker's
 * device, then shows the footer.
 */
package app.fleet.location.map;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import maps.GoogleMap;
import app.map.overlay.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class FleetMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetMarkerClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The marker must be non-null before observeFleetDevice gets it; observing runs first, so
        // the footer opens after the fragment has been pointed at the new device.
        Intrinsics.checkNotNullExpressionValue(marker, "marker");
        fragment.observeFleetDevice(marker);
        fragment.showFooter();
        // false is returned on every tap, so this listener never reports the click as consumed.
        return false;
    }
}

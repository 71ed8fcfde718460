/*
 * Map tap handler that hides the dialog's footer on every map tap; the tapped LatLng is not used.
 */
package app.fleet.location.map;

import com.google.android.gms.maps.model.LatLng;
import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

public final class FleetMapClickListener implements GoogleMap.OnMapClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetMapClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideFooter();
    }
}

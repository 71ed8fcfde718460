/*
 * Map tap handler for the alert location map dialog. Any tap on the map surface, wherever it
 * lands, hides the dialog's footer through the fragment it holds.
 */
package alert.listeners;

import maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertLocationMapDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AlertMapClickListener implements GoogleMap.OnMapClickListener {
    public final AlertLocationMapDialogFragment fragment;

    public AlertMapClickListener(AlertLocationMapDialogFragment alertLocationMapDialogFragment) {
        this.fragment = alertLocationMapDialogFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        AlertLocationMapDialogFragment alertLocationMapDialogFragment = this.fragment;
        
        if (alertLocationMapDialogFragment != null) {
            // This is the same hideFooter() call that AlertLocationCloseListener makes. A map tap
            // and that close button therefore end in the same state.
            alertLocationMapDialogFragment.hideFooter();
        } else {
            // A null fragment makes this throw NullPointerException on the first tap.
            Intrinsics.checkNotNullParameter(alertLocationMapDialogFragment, "this$0");
            throw null;
        }
    }
}

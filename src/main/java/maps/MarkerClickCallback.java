/*
 * Stub subclass that holds the app's marker click listener for GoogleMap.setOnMarkerClickListener.
 */
package maps;

import maps.internal.MarkerClickListenerStub;

public final class MarkerClickCallback extends MarkerClickListenerStub {
    public final GoogleMap.OnMarkerClickListener listener;

    public MarkerClickCallback(GoogleMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }
}

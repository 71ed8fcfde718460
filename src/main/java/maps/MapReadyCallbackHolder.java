/*
 * Stub subclass that carries the app's OnMapReadyCallback across to the remote getMapAsync call.
 */
package maps;

import maps.internal.MapReadyCallbackStub;

public final class MapReadyCallbackHolder extends MapReadyCallbackStub {
    public final OnMapReadyCallback callback;

    public MapReadyCallbackHolder(OnMapReadyCallback callback) {
        this.callback = callback;
    }
}

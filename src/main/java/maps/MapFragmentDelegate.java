package maps;

import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import dynamic.LifecycleDelegate;
import app.map.overlay.MapRuntimeException;

import java.util.Objects;

/**
 * Pairs the hosting fragment with the remote fragment delegate. Only the fragment is null-checked.
 */
public final class MapFragmentDelegate implements LifecycleDelegate {
    public final maps.internal.MapFragmentDelegate delegate;
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, maps.internal.MapFragmentDelegate delegate) {
        this.delegate = delegate;
        Objects.requireNonNull(fragment, "null reference");
        this.fragment = fragment;
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            delegate.getMapAsync(new MapReadyCallbackHolder(onMapReadyCallback));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}

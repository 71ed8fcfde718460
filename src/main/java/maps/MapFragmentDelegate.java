/*
 * Adapts a remote map fragment delegate to LifecycleDelegate. The inflater and container are
 * wrapped in ObjectWrapper before the call, and the returned wrapper is unwrapped into the View.
 * getMapAsync wraps the app callback in MapReadyCallbackHolder before passing it on, and
 * RemoteException becomes MapRuntimeException.
 */
package maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.ObjectWrapper;

import dynamic.LifecycleDelegate;
import app.map.overlay.MapRuntimeException;

import java.util.Objects;

public final class MapFragmentDelegate implements LifecycleDelegate {
    public final maps.internal.MapFragmentDelegate delegate;
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, maps.internal.MapFragmentDelegate delegate) {
        // Only the fragment is null-checked; the delegate is stored as given.
        this.delegate = delegate;
        Objects.requireNonNull(fragment, "null reference");
        this.fragment = fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return ObjectWrapper.unwrap(delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), savedInstanceState));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            delegate.getMapAsync(new MapReadyCallbackHolder(onMapReadyCallback));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}

/*
 * Holds off creating the map fragment delegate until both an activity and the creation listener
 * are present. initializeMap then sets up the map factories, loads the maps creator, asks it for a
 * fragment delegate and hands that delegate to lazyDelegate. getMapAsync callbacks gathered in
 * pendingCallbacks before that point are then passed to the new delegate in order, and the list is
 * cleared.
 */
package maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import dynamic.DeferredLifecycleHelper;
import dynamic.OnDelegateCreatedListener;
import maps.internal.MapsLoader;
import app.map.overlay.MapRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapFragmentHost extends DeferredLifecycleHelper<MapFragmentDelegate> {
    public OnDelegateCreatedListener<MapFragmentDelegate> lazyDelegate;
    public final List<OnMapReadyCallback> pendingCallbacks;
    public final Fragment fragment;
    public Activity activity;

    public MapFragmentHost(Fragment fragment) {
        this.pendingCallbacks = new ArrayList<>();
        this.fragment = fragment;
    }

    public final void initializeMap() {
        if (this.activity != null) {
            // Returns without work when no listener is set yet or a delegate already exists.
            if (this.lazyDelegate == null || this.delegate != null) {
                return;
            }
            try {
                // The status code initialize returns is not examined here. An unavailable service
                // surfaces instead as the exception from MapsLoader.load.
                MapsInitializer.initialize(this.activity);
                maps.internal.MapsInitializer creator = MapsLoader.load(this.activity);
                try {
                    IObjectWrapper objectWrapper = ObjectWrapper.wrap(this.activity);
                    maps.internal.MapFragmentDelegate mapFragmentDelegate = creator.getMapFragment(objectWrapper);
                    // When no delegate is returned, pendingCallbacks is kept, so a later call can
                    // still deliver those callbacks.
                    if (mapFragmentDelegate == null) {
                        return;
                    }
                    this.lazyDelegate.onDelegateCreated(new MapFragmentDelegate(this.fragment, mapFragmentDelegate));
                    Iterator<OnMapReadyCallback> it = this.pendingCallbacks.iterator();
                    while (it.hasNext()) {
                        this.delegate.getMapAsync(it.next());
                    }
                    this.pendingCallbacks.clear();
                } catch (RemoteException e) {
                    throw new MapRuntimeException(e);
                }
            } catch (GooglePlayServicesNotAvailableException e) {
                // services unavailable: the map delegate stays uncreated
            }
        }
    }
}

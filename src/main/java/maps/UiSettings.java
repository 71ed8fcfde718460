/*
 * Forwards compass, zoom gesture, my-location button and zoom control settings to a delegate;
 * GoogleMap builds one per map and caches it. Most calls here rethrow RemoteException as
 * MapRuntimeException.
 */
package maps;

import android.os.RemoteException;

import maps.internal.UiSettingsDelegate;
import app.map.overlay.MapRuntimeException;

public final class UiSettings {
    public final UiSettingsDelegate delegate;

    public UiSettings(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCompassEnabled(boolean enabled) {
        try {
            // Nothing is cached here, so each getter asks the delegate again and each setter acts
            // only through it.
            delegate.setCompassEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        try {
            delegate.setZoomGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public boolean isCompassEnabled() {
        try {
            return delegate.isCompassEnabled();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public boolean isZoomGesturesEnabled() {
        try {
            return delegate.isZoomGesturesEnabled();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        try {
            delegate.setMyLocationButtonEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public boolean isMyLocationButtonEnabled() {
        try {
            return delegate.isMyLocationButtonEnabled();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public void setZoomControlsEnabled(boolean enabled) {
        // There is no catch here because the delegate's setZoomControlsEnabled declares no
        // RemoteException; a checked exception could not pass through uncaught.
        delegate.setZoomControlsEnabled(enabled);
    }
}

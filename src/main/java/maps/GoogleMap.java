/*
 * Fronts a map delegate: each public call forwards to the delegate and rethrows RemoteException as
 * MapRuntimeException. Overlay calls wrap what the delegate returns in Marker or Polyline. The
 * listener setters wrap each app callback in an adapter object before handing it over. UiSettings
 * is built from the delegate on first request and cached in this instance.
 */
package maps;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.Preconditions;

import remote.binder.IRemoteObject;
import maps.internal.GoogleMapDelegate;
import app.map.overlay.MapRuntimeException;
import app.map.overlay.Marker;
import app.map.overlay.MarkerOptions;
import app.map.overlay.Polyline;
import app.map.overlay.PolylineOptions;

import java.util.Objects;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public final GoogleMapDelegate delegate;
    private UiSettings uiSettings;

    /**
     * The delegate is fixed at construction and must not be null, since every method relies on it.
     */
    public GoogleMap(@RecentlyNonNull GoogleMapDelegate delegate) {
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }


    public final void moveCamera(@RecentlyNonNull CameraUpdate cameraUpdate) {
        try {
            Preconditions.checkNotNull(cameraUpdate, "CameraUpdate must not be null.");
            // Only the wrapper inside the update crosses to the delegate; moveCamera and
            // animateCamera differ only in the delegate method they call.
            delegate.moveCamera(cameraUpdate.wrapper);
        }catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void animateCamera(@RecentlyNonNull CameraUpdate cameraUpdate) {
        try {
            Preconditions.checkNotNull(cameraUpdate, "CameraUpdate must not be null.");
            delegate.animateCamera(cameraUpdate.wrapper);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    @RecentlyNullable
    public final Marker addMarker(@RecentlyNonNull MarkerOptions markerOptions) {
        try {
            Preconditions.checkNotNull(markerOptions, "MarkerOptions must not be null.");
            IRemoteObject markerDelegate = this.delegate.addMarker(markerOptions);
            // The delegate may return null, in which case no Marker is made, which is why this
            // method is marked nullable.
            return markerDelegate != null ? new Marker(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
    @RecentlyNonNull
    public final Polyline addPolyline(@RecentlyNonNull PolylineOptions polylineOptions) {
        try {
            Preconditions.checkNotNull(polylineOptions, "PolylineOptions must not be null");
            // Unlike in addMarker, the returned object is wrapped without a null test.
            return new Polyline(this.delegate.addPolyline(polylineOptions));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    @RecentlyNonNull
    public final CameraPosition getCameraPosition() {
        try {
            // The position comes straight from the delegate, and no copy is kept here.
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }


    @RecentlyNonNull
    public final UiSettings getUiSettings() {
        try {
            // The settings object is created on the first call only. If the delegate throws, the
            // field stays null and the next call tries again.
            if (uiSettings == null) {
                uiSettings = new UiSettings(delegate.getUiSettings());
            }
            return uiSettings;
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final int getMapType() {
        try {
            return delegate.getMapType();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setMapType(int mapType) {
        try {
            // The map type is passed on unchecked; MAP_TYPE_NORMAL is the only constant defined
            // here.
            delegate.setMapType(mapType);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * The callback is registered as the camera-idle listener. onCameraIdle runs whenever the
     * delegate reports the camera idle, not just once.
     */
    public final void setOnCameraIdleListener(OnCameraIdleListener cameraIdleCallback) {
        try {
            // A new wrapper is made on each call, even for a null callback, so the delegate always
            // receives a non-null object.
            delegate.setCameraIdleListener(new CameraIdleListenerWrapper(cameraIdleCallback));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setOnMapClickListener(OnMapClickListener mapClickCallback) {
        try {
            // Follows the same pattern as the camera-idle listener, using MapClickListenerWrapper.
            delegate.setMapClickListener(new MapClickListenerWrapper(mapClickCallback));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        try {
            // MarkerClickCallback only stores the listener, and the delegate receives that holder.
            delegate.setMarkerClickListener(new MarkerClickCallback(onMarkerClickListener));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        try {
            // The values are passed unchanged, in the order left, top, right, bottom.
            delegate.setPadding(left, top, right, bottom);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final boolean isTrafficEnabled() {
        try {
            return delegate.isTrafficEnabled();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final boolean isMyLocationEnabled() {
        try {
            return delegate.isMyLocationEnabled();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            delegate.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * The app implements this and gives it to setOnMarkerClickListener; it receives the clicked
     * Marker and returns a boolean.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(@RecentlyNonNull Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * Receives the LatLng of the click and is set through setOnMapClickListener.
     */
    public interface OnMapClickListener {
        void onMapClick(@RecentlyNonNull LatLng latLng);
    }
}

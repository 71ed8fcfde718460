/*
 * Declares the map controller calls: camera movement, overlays, click and idle listeners, padding,
 * map type and layer toggles. MapReadyCallbackStub obtains an instance from the service and wraps
 * it in a GoogleMap handed to the ready callback.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.CameraPosition;

import app.map.overlay.MarkerOptions;
import app.map.overlay.PolylineOptions;

import com.google.android.gms.dynamic.IObjectWrapper;
import remote.binder.IRemoteObject;
import remote.binder.IRemoteOverlay;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface
{
 @RecentlyNonNull
 UiSettingsDelegate getUiSettings() throws RemoteException;

 IRemoteOverlay addPolyline(PolylineOptions polylineOptions) throws RemoteException;

 /**
  * Takes an IObjectWrapper produced by CameraUpdateFactoryDelegate; animateCamera accepts the same
  * kind of wrapper.
  */
 void moveCamera(@RecentlyNonNull IObjectWrapper cameraUpdateFactory) throws RemoteException;

 void animateCamera(@RecentlyNonNull IObjectWrapper cameraUpdateFactory) throws RemoteException;

 @RecentlyNonNull
 CameraPosition getCameraPosition() throws RemoteException;

 void setMapClickListener(@Nullable MapClickListener mapClickListener) throws RemoteException;

 void setMarkerClickListener(@Nullable MarkerClickListener markerClickListener) throws RemoteException;

 void setCameraIdleListener(@Nullable CameraIdleListener cameraIdleListener) throws RemoteException;

 /**
  * Padding order is top, left, bottom, right, unlike the left, top, right, bottom order of Android
  * views.
  */
 void setPadding(int paddingTop, int paddingLeft, int paddingBottom, int paddingRight) throws RemoteException;

 void setMapType(int type) throws RemoteException;

 int getMapType() throws RemoteException;

 void setTrafficEnabled(boolean enabled) throws RemoteException;

 boolean isTrafficEnabled() throws RemoteException;

 void setMyLocationEnabled(boolean enabled) throws RemoteException;

 boolean isMyLocationEnabled() throws RemoteException;

 void setIndoorEnabled(boolean enabled);

 IRemoteObject addMarker(MarkerOptions markerOptions) throws RemoteException;
}

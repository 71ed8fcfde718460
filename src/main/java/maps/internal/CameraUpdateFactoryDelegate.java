/*
 * Declares the Binder calls that turn a coordinate plus zoom, or a bounds plus view size and
 * padding, into opaque camera updates wrapped as IObjectWrapper, which GoogleMapDelegate's
 * moveCamera and animateCamera accept.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {

   @RecentlyNonNull
   IObjectWrapper newLatLngBounds(@RecentlyNonNull LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

   @RecentlyNonNull
   IObjectWrapper newLatLngZoom(@RecentlyNonNull LatLng latLng, float zoom) throws RemoteException;
}

/*
 * Declares the remote map UI toggles: zoom controls, compass, zoom gestures, my-location button
 * and map toolbar. Each except zoom controls and toolbar has a matching getter.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
   void setZoomControlsEnabled(boolean flag);

   void setCompassEnabled(boolean flag) throws RemoteException;

   boolean isCompassEnabled() throws RemoteException;

   void setZoomGesturesEnabled(boolean flag) throws RemoteException;

   boolean isZoomGesturesEnabled() throws RemoteException;

   void setMyLocationButtonEnabled(boolean flag) throws RemoteException;

   boolean isMyLocationButtonEnabled() throws RemoteException;

   void setMapToolbarEnabled(boolean flag);
}

/*
 * Receives the map-ready call from the remote service, turns the sent binder into a
 * GoogleMapDelegate and hands a new GoogleMap built on it to the callback held by
 * MapReadyCallbackHolder.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.GoogleMap;
import maps.MapReadyCallbackHolder;

import remote.binder.RemoteStub;

public abstract class MapReadyCallbackStub extends RemoteStub implements MapReadyCallback {

   public MapReadyCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
      if (code == 1) {
         final IBinder readStrongBinder = parcel.readStrongBinder();
         final IInterface queryLocalInterface;
         GoogleMapDelegate googleMapDelegate;
         // A null binder still produces a GoogleMap, only with a null delegate.
         if (readStrongBinder == null) {
            googleMapDelegate = null;
         } else {
            // If the binder lives in this process its local object is used directly; otherwise
            // calls go through a GoogleMapDelegateProxy over Binder.
            queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
               googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
            } else {
               googleMapDelegate = new GoogleMapDelegateProxy(readStrongBinder);
            }
         }
         ((MapReadyCallbackHolder) this).callback.onMapReady(new GoogleMap(googleMapDelegate));
         parcel2.writeNoException();
         return true;
      }
      return false;
   }
}

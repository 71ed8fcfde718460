/*
 * Client side of the camera update factory: each method packs its arguments into a parcel from
 * obtainData, sends it with transactForReply under a fixed code, and unwraps the returned binder
 * as an IObjectWrapper. The order in which arguments are written must match what the remote
 * ICameraUpdateFactoryDelegate reads.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

import helper.parcel.ParcelHelper;
import remote.binder.RemoteProxy;

public final class CameraUpdateFactoryDelegateProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
   public CameraUpdateFactoryDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
   }

   @Override
   public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, latLng);
      parcel.writeFloat(zoom);
      // Code 9 selects newLatLngZoom remotely; from here on the variable holds the reply, not the
      // request.
      parcel = this.transactForReply(9, parcel);
      IObjectWrapper cameraUpdate = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return cameraUpdate;
   }

   @Override
   public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int width, int height,
                                                     int padding) {
      Parcel parcel = obtainData();
      ParcelHelper.writeParcelable(parcel, latLngBounds);
      parcel.writeInt(width);
      parcel.writeInt(height);
      parcel.writeInt(padding);
      // Code 11 selects newLatLngBounds; width, height and padding must follow the bounds in
      // exactly this order.
      parcel = transactForReply(11, parcel);
      IObjectWrapper cameraUpdate = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return cameraUpdate;
   }
}

/*
 * Receives map click calls from the remote service under the IOnMapClickListener descriptor,
 * decodes the clicked LatLng and forwards it to the listener held by MapClickListenerWrapper, then
 * writes a success reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import maps.MapClickListenerWrapper;

import helper.parcel.ParcelHelper;
import remote.binder.RemoteStub;

public abstract class MapClickListenerStub extends RemoteStub implements MapClickListener {

   public MapClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMapClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
      if (code == 1) {
         Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
         // touches ParcelHelper so its class is initialized
         int token = ParcelHelper.initToken;
         // A leading int flag marks presence: 0 means no LatLng was sent, so the listener receives
         // null.
         LatLng latLng = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
         ((MapClickListenerWrapper) this).mapClickListener.onMapClick(latLng);
         parcel2.writeNoException();
         return true;
      }
      return false;
   }
}

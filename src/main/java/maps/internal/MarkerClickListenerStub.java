/*
 * Receives marker click calls, wraps the sent binder as a Marker, passes it to the listener held
 * by MarkerClickCallback and writes the listener's boolean result back to the remote caller.
 */
package maps.internal;

import android.os.Parcel;

import app.map.overlay.Marker;

import maps.MarkerClickCallback;

import helper.parcel.ParcelHelper;
import remote.binder.RemoteObjectStub;
import remote.binder.RemoteStub;

public abstract class MarkerClickListenerStub extends RemoteStub implements MarkerClickListener {

   public MarkerClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int n) {
      if (code == 1) {
         final boolean onMarkerClick = ((MarkerClickCallback) this).listener.onMarkerClick(new Marker(RemoteObjectStub.asInterface(parcel.readStrongBinder())));
         parcel2.writeNoException();
         // touches ParcelHelper so its class is initialized
         int token = ParcelHelper.initToken;
         // The result follows the no-exception header, encoded as 1 or 0, so the remote caller
         // reads the header first.
         parcel2.writeInt(onMarkerClick ? 1 : 0);
         return true;
      }
      return false;
   }
}

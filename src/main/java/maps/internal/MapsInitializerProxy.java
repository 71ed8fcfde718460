/*
 * Gets the map host's other delegates from its creator binder. initialize sends a wrapper and an
 * int. Each getter sends its own transaction code and wraps the binder in the reply in the
 * matching proxy, or returns null when the binder is null. MapsLoader builds this proxy and calls
 * initialize before handing it out.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.maps.BitmapDescriptorFactoryDelegate;
import helper.parcel.ParcelHelper;
import remote.binder.IRemoteVersionInfo;
import remote.binder.RemoteProxy;

/** The client's end of the map host's creator, which makes the host's other delegates. */
public final class MapsInitializerProxy extends RemoteProxy implements MapsInitializer {
   public MapsInitializerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.ICreator");
   }

   /**
    * The wrapper is written before the int, and the receiving side reads them in that order. No
    * value comes back, but a host exception still surfaces through transactNoReply.
    */
   @Override
   public final void initialize(IObjectWrapper wrapper, int code) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, wrapper);
      parcel.writeInt(code);
      this.transactNoReply(6, parcel);
   }

   @Override
   public final MapFragmentDelegate getMapFragment(IObjectWrapper wrapper) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, wrapper);
      IBinder binder = this.readBinder(2, parcel);
      return binder == null ? null : new MapFragmentDelegateProxy(binder);
   }

   @Override
   public final CameraUpdateFactoryDelegate getCameraUpdateFactory() {
      IBinder binder = this.readBinder(4, this.obtainData());
      return binder == null ? null : new CameraUpdateFactoryDelegateProxy(binder);
   }

   @Override
   public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() {
      IBinder binder = this.readBinder(5, this.obtainData());
      return binder == null ? null : new BitmapDescriptorFactoryDelegateProxy(binder);
   }

   /**
    * Unlike the other getters, this one returns a wrapper even when the binder is null; in that
    * case its asBinder gives null.
    */
   @Override
   public final IRemoteVersionInfo getVersionInfo() {
      IBinder binder = this.readBinder(9, this.obtainData());
      return () -> binder;
   }

   private IBinder readBinder(int code, Parcel parcel) {
      Parcel reply = this.transactForReply(code, parcel);
      IBinder binder = reply.readStrongBinder();
      reply.recycle();
      return binder;
   }
}

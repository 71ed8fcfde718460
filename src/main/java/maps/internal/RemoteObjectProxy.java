/*
 * The client's side of a marker held by the map host. Each method is one binder call under its own
 * transaction code, with the interface token from obtainData written first. Booleans travel as
 * ints, and equality and hashing are answered by the host.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import helper.parcel.ParcelHelper;
import remote.binder.IRemoteObject;
import remote.binder.RemoteObjectStub;
import remote.binder.RemoteProxy;

/** The client's end of a marker in the map host. */
public final class RemoteObjectProxy extends RemoteProxy implements IRemoteObject {
   public RemoteObjectProxy(IBinder binder) {
      super(binder, RemoteObjectStub.DESCRIPTOR);
   }

   @Override
   public final void remove() {
      this.transactNoReply(1, this.obtainData());
   }

   @Override
   public final void setVisible(boolean visible) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(visible ? 1 : 0);
      this.transactNoReply(14, parcel);
   }

   /**
    * The other marker is written as an interface. The host's reply int is nonzero when it reports
    * the two markers equal, so the comparison does not depend on which local proxy objects are
    * used.
    */
   @Override
   public final boolean equalsRemote(IRemoteObject other) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, other);
      Parcel reply = this.transactForReply(16, parcel);
      boolean equal = reply.readInt() != 0;
      reply.recycle();
      return equal;
   }

   /**
    * The hash is whatever int the host writes, so each call costs one binder round trip.
    */
   @Override
   public final int hashCodeRemote() {
      Parcel reply = this.transactForReply(17, this.obtainData());
      int hash = reply.readInt();
      reply.recycle();
      return hash;
   }

   @Override
   public final void setWrappedValue(IObjectWrapper value) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, value);
      this.transactNoReply(29, parcel);
   }

   /**
    * Null when the host returns no binder, since IObjectWrapper.Stub.asInterface maps a null
    * binder to null.
    */
   @Override
   public final IObjectWrapper getWrappedValue() {
      Parcel reply = this.transactForReply(30, this.obtainData());
      IObjectWrapper value = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return value;
   }
}

/*
 * Requests bitmap descriptors from the map host over a binder. Each public method writes its one
 * argument after the interface token that obtainData puts first. readWrapper then sends the call
 * under that method's transaction code and turns the binder in the reply into an IObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.maps.BitmapDescriptorFactoryDelegate;
import helper.parcel.ParcelHelper;
import remote.binder.RemoteProxy;

public final class BitmapDescriptorFactoryDelegateProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
   public BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }

   @Override
   public final IObjectWrapper fromResource(int resourceId) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(resourceId);
      return this.readWrapper(1, parcel);
   }

   @Override
   public final IObjectWrapper fromBitmap(Bitmap bitmap) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, bitmap);
      return this.readWrapper(6, parcel);
   }

   /**
    * The data parcel is recycled inside transactForReply, and the reply is recycled here once its
    * binder has been read, so callers receive only the wrapper.
    */
   private IObjectWrapper readWrapper(int code, Parcel parcel) {
      Parcel reply = this.transactForReply(code, parcel);
      IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }
}

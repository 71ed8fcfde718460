/*
 * Client side of the remote UI settings: each setter writes its flag as an int, 1 for true and 0
 * for false, and sends it under the setting's fixed code with no reply, while each getter goes
 * through readBoolean with its own code. Codes must match the remote IUiSettingsDelegate.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import helper.parcel.ParcelHelper;
import remote.binder.RemoteProxy;

public final class UiSettingsDelegateProxy extends RemoteProxy implements UiSettingsDelegate {
   public UiSettingsDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
   }


   @Override
   public final void setCompassEnabled(boolean flag) {
      Parcel parcel = this.obtainData();
      int token = ParcelHelper.initToken;
      parcel.writeInt(flag ? 1 : 0);
      this.transactNoReply(2, parcel);
   }


   @Override
   public final void setMapToolbarEnabled(boolean flag) {
      Parcel parcel = this.obtainData();
      int token = ParcelHelper.initToken;
      parcel.writeInt(flag ? 1 : 0);
      this.transactNoReply(18, parcel);
   }

   @Override
   public final void setZoomControlsEnabled(boolean flag) {
      Parcel parcel = this.obtainData();
      int token = ParcelHelper.initToken;
      parcel.writeInt(flag ? 1 : 0);
      this.transactNoReply(1, parcel);
   }

   @Override
   public final boolean isCompassEnabled() {
      return this.readBoolean(10);
   }

   @Override
   public final void setZoomGesturesEnabled(boolean flag) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(flag ? 1 : 0);
      this.transactNoReply(5, parcel);
   }

   @Override
   public final boolean isZoomGesturesEnabled() {
      return this.readBoolean(13);
   }

   @Override
   public final void setMyLocationButtonEnabled(boolean flag) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(flag ? 1 : 0);
      this.transactNoReply(3, parcel);
   }

   @Override
   public final boolean isMyLocationButtonEnabled() {
      return this.readBoolean(11);
   }

   /**
    * Sends an empty request under the given code, reads the reply's first int, treating any
    * nonzero value as true, and recycles the reply before returning; for example isCompassEnabled
    * passes 10 and gets true for a reply of 1.
    */
   private boolean readBoolean(int code) {
      Parcel reply = this.transactForReply(code, this.obtainData());
      boolean value = reply.readInt() != 0;
      reply.recycle();
      return value;
   }
}

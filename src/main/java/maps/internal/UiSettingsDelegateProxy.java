package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import remote.binder.ParcelHelper;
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
      this.transactNoReply(3, parcel);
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
}

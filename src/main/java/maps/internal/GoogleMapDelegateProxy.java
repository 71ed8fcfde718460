/*
 * Forwards map calls from the client to the map host's map delegate over one binder. Setters start
 * a parcel with obtainData, append their arguments and send it through transactNoReply, which
 * still waits for the host's status and then drops the reply. Getters go through transactForReply,
 * read their value and recycle the reply themselves. The four private helpers cover the shapes
 * that repeat: one interface sent, a boolean sent as an int, a boolean read back, and a binder
 * read back. Binders that the host returns are wrapped in the matching client proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

import app.map.overlay.MarkerOptions;
import app.map.overlay.PolylineOptions;
import helper.parcel.ParcelHelper;
import remote.binder.IRemoteObject;
import remote.binder.IRemoteOverlay;
import remote.binder.RemoteObjectStub;
import remote.binder.RemoteProxy;

/** The client's end of a map in the map host. */
public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
   public GoogleMapDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
   }

   @Override
   public final CameraPosition getCameraPosition() {
      // The position is read before the reply is recycled, because a recycled parcel's contents
      // can no longer be used.
      Parcel reply = this.transactForReply(1, this.obtainData());
      CameraPosition position = ParcelHelper.readParcelable(reply, CameraPosition.CREATOR);
      reply.recycle();
      return position;
   }

   @Override
   public final void moveCamera(IObjectWrapper cameraUpdate) {
      this.sendInterface(4, cameraUpdate);
   }

   @Override
   public final void animateCamera(IObjectWrapper cameraUpdate) {
      this.sendInterface(5, cameraUpdate);
   }

   @Override
   public final IRemoteOverlay addPolyline(PolylineOptions options) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, options);
      // A null binder from the host gives null rather than a proxy around nothing. addMarker gets
      // the same outcome from RemoteObjectStub.asInterface, which also returns an in-process
      // delegate when the binder has one.
      IBinder binder = this.readBinder(9, parcel);
      return binder == null ? null : new RemoteOverlayProxy(binder);
   }

   @Override
   public final IRemoteObject addMarker(MarkerOptions options) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, options);
      return RemoteObjectStub.asInterface(this.readBinder(11, parcel));
   }

   @Override
   public final int getMapType() {
      Parcel reply = this.transactForReply(15, this.obtainData());
      int type = reply.readInt();
      reply.recycle();
      return type;
   }

   @Override
   public final void setMapType(int type) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(type);
      this.transactNoReply(16, parcel);
   }

   @Override
   public final boolean isTrafficEnabled() {
      return this.readBoolean(17);
   }

   @Override
   public final void setTrafficEnabled(boolean enabled) {
      this.sendBoolean(18, enabled);
   }

   @Override
   public final void setIndoorEnabled(boolean enabled) {
      this.sendBoolean(20, enabled);
   }

   @Override
   public final boolean isMyLocationEnabled() {
      return this.readBoolean(21);
   }

   @Override
   public final void setMyLocationEnabled(boolean enabled) {
      this.sendBoolean(22, enabled);
   }

   @Override
   public final UiSettingsDelegate getUiSettings() {
      IBinder binder = this.readBinder(25, this.obtainData());
      return binder == null ? null : new UiSettingsDelegateProxy(binder);
   }

   @Override
   public final void setMapClickListener(MapClickListener listener) {
      this.sendInterface(28, listener);
   }

   @Override
   public final void setMarkerClickListener(MarkerClickListener listener) {
      this.sendInterface(30, listener);
   }

   @Override
   public final void setPadding(int left, int top, int right, int bottom) {
      // Parcels carry no field names, so left, top, right and bottom must be written in the order
      // in which the receiving side reads them.
      Parcel parcel = this.obtainData();
      parcel.writeInt(left);
      parcel.writeInt(top);
      parcel.writeInt(right);
      parcel.writeInt(bottom);
      this.transactNoReply(39, parcel);
   }

   @Override
   public final void setCameraIdleListener(CameraIdleListener listener) {
      this.sendInterface(99, listener);
   }

   /**
    * Sends a single binder-backed interface, such as a listener or a camera update, and reads no
    * value from the reply.
    */
   private void sendInterface(int code, IInterface value) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, value);
      this.transactNoReply(code, parcel);
   }

   /**
    * Booleans travel as ints: true is written as 1 and false as 0.
    */
   private void sendBoolean(int code, boolean value) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(value ? 1 : 0);
      this.transactNoReply(code, parcel);
   }

   /**
    * Any nonzero int in the reply counts as true, so a reply of 2 reads as true.
    */
   private boolean readBoolean(int code) {
      Parcel reply = this.transactForReply(code, this.obtainData());
      boolean value = reply.readInt() != 0;
      reply.recycle();
      return value;
   }

   /**
    * Returns the strong binder from the reply, or null if the host wrote none. Each caller wraps
    * it, or checks it for null, itself.
    */
   private IBinder readBinder(int code, Parcel parcel) {
      Parcel reply = this.transactForReply(code, parcel);
      IBinder binder = reply.readStrongBinder();
      reply.recycle();
      return binder;
   }
}

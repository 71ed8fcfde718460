/*
 * Client side of the remote map fragment: each lifecycle method sends one Binder transaction under
 * its own fixed code. Calls with results use transactForReply and read the reply; the rest use
 * transactNoReply. Codes and argument layouts must match the remote IMapFragmentDelegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import maps.GoogleMapOptions;

import helper.parcel.ParcelHelper;
import remote.binder.RemoteProxy;

public final class MapFragmentDelegateProxy extends RemoteProxy implements MapFragmentDelegate {
   public MapFragmentDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
   }

   @Override
   public final IObjectWrapper onCreateView(IObjectWrapper activity, IObjectWrapper container, Bundle options) {
      Parcel parcel = this.obtainData();
      // Activity and container travel as binders and options as a parcelable, in the order the
      // remote side reads them.
      ParcelHelper.writeStrongInterface(parcel, activity);
      ParcelHelper.writeStrongInterface(parcel, container);
      ParcelHelper.writeParcelable(parcel, options);
      parcel = this.transactForReply(4, parcel);
      // The reply carries one binder, unwrapped here as an IObjectWrapper.
      IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return view;
   }

   @Override
   public final void onResume() {
      this.transactNoReply(5, this.obtainData());
   }

   @Override
   public final void onPause() {
      this.transactNoReply(6, this.obtainData());
   }

   @Override
   public final void onDestroy() {
      this.transactNoReply(8, this.obtainData());
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, outState);
      // The reply starts with a presence flag; when nonzero, the saved state follows and is read
      // into the caller's Bundle, which is how state reaches the caller since the method returns
      // nothing.
      parcel = this.transactForReply(10, parcel);
      if(parcel.readInt() != 0) {
         outState.readFromParcel(parcel);
      }

      parcel.recycle();
   }

   @Override
   public final void onStop() {
      this.transactNoReply(16, this.obtainData());
   }

   @Override
   public final void getMapAsync(MapReadyCallback mapReadyCallback) {
      Parcel parcel = obtainData();
      // The callback's binder is sent so the service can later call back into its
      // MapReadyCallbackStub; no reply is awaited.
      ParcelHelper.writeStrongInterface(parcel, mapReadyCallback);
      this.transactNoReply(12, parcel);
   }

   @Override
   public final void onLowMemory() {
      this.transactNoReply(9, this.obtainData());
   }

   @Override
   public final void onStart() {
      this.transactNoReply(15, this.obtainData());
   }

   @Override
   public final void onDestroyView() {
      this.transactNoReply(7, this.obtainData());
   }

   @Override
   public final void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, activity);
      ParcelHelper.writeParcelable(parcel, options);
      ParcelHelper.writeParcelable(parcel, savedInstanceState);
      this.transactNoReply(2, parcel);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, savedInstanceState);
      this.transactNoReply(3, parcel);
   }
}

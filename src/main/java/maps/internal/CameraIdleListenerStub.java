/*
 * Receives camera-idle calls from the remote map service over Binder under the
 * IOnCameraIdleListener descriptor. Transaction code 1 invokes the listener held by
 * CameraIdleListenerWrapper and writes an empty success reply; any other code returns false.
 */
package maps.internal;

import android.os.Parcel;

import maps.CameraIdleListenerWrapper;

import remote.binder.RemoteStub;

public abstract class CameraIdleListenerStub extends RemoteStub implements CameraIdleListener {

   public CameraIdleListenerStub() {
      super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int n) {
      if (code == 1) {
         ((CameraIdleListenerWrapper) this).cameraIdleListener.onCameraIdle();
         parcel2.writeNoException();
         return true;
      }
      return false;
   }
}

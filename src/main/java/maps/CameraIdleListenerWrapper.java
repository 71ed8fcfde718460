package maps;

import maps.internal.CameraIdleListenerStub;

public final class CameraIdleListenerWrapper extends CameraIdleListenerStub {

   public final GoogleMap.CameraIdleCallback cameraIdleListener;

   public CameraIdleListenerWrapper(GoogleMap.CameraIdleCallback cameraIdleListener) {
      this.cameraIdleListener = cameraIdleListener;
   }
}

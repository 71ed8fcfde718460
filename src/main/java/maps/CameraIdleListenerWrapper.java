/*
 * Holds a GoogleMap.OnCameraIdleListener so CameraIdleListenerStub can forward each incoming
 * camera-idle transaction to it.
 */
package maps;

import maps.internal.CameraIdleListenerStub;

public final class CameraIdleListenerWrapper extends CameraIdleListenerStub {

   public final GoogleMap.OnCameraIdleListener cameraIdleListener;

   public CameraIdleListenerWrapper(GoogleMap.OnCameraIdleListener cameraIdleListener) {
      this.cameraIdleListener = cameraIdleListener;
   }
}

/*
 * Binder interface type for camera-idle callbacks, declaring no methods itself.
 */
package maps.internal;

import android.os.IInterface;

public interface CameraIdleListener extends IInterface {
}

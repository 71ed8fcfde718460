/*
 * Binder interface type for map click callbacks, declaring no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface MapClickListener extends IInterface {
}

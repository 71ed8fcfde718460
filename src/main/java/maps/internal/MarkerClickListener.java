/*
 * Binder interface type for marker click callbacks, declaring no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface MarkerClickListener extends IInterface {
}

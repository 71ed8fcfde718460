/*
 * Carries the non-null wrapper a camera factory returned until GoogleMap's moveCamera or
 * animateCamera passes it on.
 */
package maps;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Objects;

public final class CameraUpdate {
    public final IObjectWrapper wrapper;

    public CameraUpdate(IObjectWrapper wrapper) {
        Objects.requireNonNull(wrapper, "null reference");
        this.wrapper = wrapper;
    }
}

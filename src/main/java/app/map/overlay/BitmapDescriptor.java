package app.map.overlay;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Objects;

/**
 * Defines an image which may be displayed on a marker.
 */
public final class BitmapDescriptor
{

    public final IObjectWrapper remoteObject;

    public BitmapDescriptor(@RecentlyNonNull IObjectWrapper remoteObject) {
        this.remoteObject = (IObjectWrapper) Objects.requireNonNull(remoteObject, "null reference");
    }
}

package app.map.overlay;

import androidx.annotation.RecentlyNonNull;

import app.wrapper.ICameraUpdateFactory;

import java.util.Objects;

/**
 * Defines an image which may be displayed on a marker.
 */
public final class BitmapDescriptor
{

    public final ICameraUpdateFactory remoteObject;

    public BitmapDescriptor(@RecentlyNonNull ICameraUpdateFactory remoteObject) {
        this.remoteObject = (ICameraUpdateFactory) Objects.requireNonNull(remoteObject, "null reference");
    }
}

package app.map.overlay;

import android.os.RemoteException;

import androidx.annotation.RecentlyNullable;

import app.remote.delegate.IRemoteObject;
import app.wrapper.ObjectWrapper;

import java.util.Objects;

/**
 * A marker on the map, backed by a remote object.
 */
public final class Marker
{
    public final IRemoteObject remoteObject;

    public Marker(IRemoteObject remoteObject) {
        this.remoteObject = (IRemoteObject) Objects.requireNonNull(remoteObject, "null reference");
    }

    /**
     * Removes the marker from the map.
     */
    public void remove() {
        try {
            this.remoteObject.remove();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Sets the object associated with the marker. This allows you to tie any arbitrary object
     * to a marker on the map. You can then retrieve it later with {@link #getValue}.
     */
    public void setValue(Object object) {
        try {
            this.remoteObject.setWrappedValue(new ObjectWrapper(object));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Returns the object associated with the marker. You can assign an arbitrary object to a marker with {@link #setValue(Object)}.
     */
    @RecentlyNullable
    public Object getValue() {
        try {
            return ObjectWrapper.unwrap(this.remoteObject.getWrappedValue());
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Returns {@code true} if the given object is a marker and its remote object reports equality with this one.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Marker)) {
            return false;
        }

        try {
            return this.remoteObject.equalsRemote(((Marker) other).remoteObject);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Returns the hash code reported by the remote object.
     */
    @Override
    public int hashCode() {
        try {
            return this.remoteObject.hashCodeRemote();
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}

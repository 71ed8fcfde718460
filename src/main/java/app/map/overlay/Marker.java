package app.map.overlay;

import android.os.RemoteException;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.dynamic.ObjectWrapper;

import remote.binder.IRemoteObject;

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

    public void setVisible(boolean visible) {
        try {
            this.remoteObject.setVisible(visible);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Sets the object associated with the marker. This allows you to tie any arbitrary object
     * to a marker on the map. You can then retrieve it later with {@link #getTag}.
     */
    public void setTag(Object object) {
        try {
            this.remoteObject.setWrappedValue(ObjectWrapper.wrap(object));
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }

    /**
     * Returns the object associated with the marker. You can assign an arbitrary object to a marker with {@link #setTag(Object)}.
     */
    @RecentlyNullable
    public Object getTag() {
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

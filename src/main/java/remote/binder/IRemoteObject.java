/*
 * Operations on a marker held by the map host. Every method declares RemoteException because each
 * can cross a binder, as RemoteObjectProxy shows.
 */
package remote.binder;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A marker in the map host (its delegate). */
public interface IRemoteObject extends IInterface {
    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    /**
     * Equality and hashing come from the host, not from the local object.
     */
    boolean equalsRemote(IRemoteObject other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void setWrappedValue(IObjectWrapper value) throws RemoteException;

    IObjectWrapper getWrappedValue() throws RemoteException;
}

/*
 * Operations on a polyline held by the map host. Every method declares RemoteException because
 * each call can cross a binder.
 */
package remote.binder;

import android.os.IInterface;
import android.os.RemoteException;

import app.map.overlay.PatternItem;

import java.util.List;

/** A polyline in the map host (its delegate). */
public interface IRemoteOverlay extends IInterface {
    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setPattern(List<PatternItem> pattern) throws RemoteException;

    /**
     * RemoteOverlayProxy can return null here when the host sends no list.
     */
    List<PatternItem> getPattern() throws RemoteException;

    boolean equalsRemote(IRemoteOverlay other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}

package remote.binder;

import android.os.IBinder;
import android.os.IInterface;

import maps.internal.RemoteObjectProxy;

/** Turns a marker binder that the host hands over into the client's marker delegate. */
public final class RemoteObjectStub {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private RemoteObjectStub() {
    }

    public static IRemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IRemoteObject ? (IRemoteObject) local : new RemoteObjectProxy(binder);
    }
}

// Stand-in of the map host (Google Play services' map renderer, another program): the base of its
// in-process binders. Each answers the calls that the map client's proxies make (maps.internal),
// by their codes and parcels, and calls the client's listeners back the same way.
package mapshost;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.function.Consumer;

abstract class HostBinder extends Binder {
    HostBinder(String descriptor) {
        attachInterface(null, descriptor);
    }

    /** Answers one call; the reply already holds "no exception". */
    abstract boolean call(int code, Parcel data, Parcel reply);

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        reply.writeNoException();
        return call(code, data, reply);
    }

    static <T> T unwrap(Parcel data) {
        return ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
    }

    static void writeWrapped(Parcel reply, Object value) {
        reply.writeStrongBinder(ObjectWrapper.wrap(value).asBinder());
    }

    static <T> T readParcelable(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** Calls one of the client's binders (a listener) with code 1; returns the reply, to recycle. */
    static Parcel callClient(IBinder client, String descriptor, Consumer<Parcel> arguments) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            arguments.accept(data);
            client.transact(1, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}

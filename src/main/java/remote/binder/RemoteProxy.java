package remote.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client's end of one of the map host's binder interfaces: writes a call and sends it to the
 * host's binder.
 */
public abstract class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply past the host's status; the caller recycles it. */
    protected final Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            // The delegate interfaces declare RemoteException where their callers catch it; the
            // proxies' methods do not, so it passes through them unchecked.
            throw RemoteProxy.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    protected final void transactNoReply(int code, Parcel data) {
        transactForReply(code, data).recycle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

package remote.binder;

import android.os.IInterface;

/** The map host's version, as its creator reports it (the binder's interface descriptor). */
public interface IRemoteVersionInfo extends IInterface {
}

package maps.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.dynamic.ObjectWrapper;

import app.map.overlay.MapRuntimeException;

/**
 * Finds the map host the way the client finds its services: the services package's context and its
 * creator class, loaded by name. The creator makes the host's map delegates.
 */
public final class MapsLoader {
    public static final String HOST_PACKAGE = "com.google.android.gms";
    public static final String CREATOR_CLASS = "mapshost.MapsHost";

    private MapsLoader() {
    }

    public static MapsInitializer load(Context context) throws GooglePlayServicesNotAvailableException {
        IBinder creator;
        try {
            Context host = context.createPackageContext(HOST_PACKAGE, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            creator = (IBinder) host.getClassLoader().loadClass(CREATOR_CLASS).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
        } catch (ReflectiveOperationException e) {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_INVALID);
        }
        MapsInitializer initializer = new MapsInitializerProxy(creator);
        try {
            // the host draws images given by resource id from the client's resources
            initializer.initialize(ObjectWrapper.wrap(context.getResources()), GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
        return initializer;
    }
}

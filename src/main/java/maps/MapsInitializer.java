/*
 * Sets up, once, the static delegates that BitmapDescriptorFactory's map factories need.
 * initialize is synchronized on the class, loads the maps creator and stores both factory
 * delegates. It returns 0 on success or when setup was already done, and the services error code
 * when they are unavailable. The flag is set only after both delegates are stored, so a failed
 * call leaves a later one free to retry.
 */
package maps;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;

import binder.maps.BitmapDescriptorFactoryDelegate;
import maps.internal.CameraUpdateFactoryDelegate;
import maps.internal.MapsLoader;
import app.map.overlay.MapRuntimeException;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class MapsInitializer {
    @GuardedBy("MapsInitializer.class")
    public static boolean initialized = false;

    public static synchronized int initialize(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        if (!initialized) {
            try {
                maps.internal.MapsInitializer creator = MapsLoader.load(context);
                try {
                    CameraUpdateFactoryDelegate cameraUpdateFactoryDelegate = creator.getCameraUpdateFactory();
                    Objects.requireNonNull(cameraUpdateFactoryDelegate, "null reference");
                    BitmapDescriptorFactory.cameraUpdateFactory = cameraUpdateFactoryDelegate;
                    BitmapDescriptorFactoryDelegate bitmapFactoryDelegate = creator.getBitmapDescriptorFactory();
                    // The camera factory is always replaced, but an existing bitmap factory is
                    // kept.
                    if (BitmapDescriptorFactory.bitmapDescriptorFactory == null) {
                        Preconditions.checkNotNull(bitmapFactoryDelegate, "delegate must not be null");
                        BitmapDescriptorFactory.bitmapDescriptorFactory = bitmapFactoryDelegate;
                    }
                    initialized = true;
                    return 0;
                } catch (RemoteException e) {
                    throw new MapRuntimeException(e);
                }
            } catch (GooglePlayServicesNotAvailableException e) {
                // No flag is set on this path, so the next call tries loading again.
                return e.errorCode;
            }
        } else {
            return 0;
        }
    }
}

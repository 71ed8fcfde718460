package maps;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import maps.internal.MapsLoader;

/** Installs the services package that holds the map host (stubs/java/mapshost), as on a phone. */
public final class HostPackage {
    private HostPackage() {
    }

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = MapsLoader.HOST_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}

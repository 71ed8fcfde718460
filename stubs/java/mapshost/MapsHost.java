// Stand-in of the map host (Google Play services' map renderer, another program): its creator, the
// class that maps.internal.MapsLoader loads by name from the services package. It makes map
// fragments and the camera-update and bitmap-descriptor factories, and keeps the client's
// resources (for images given by resource id).
package mapshost;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapsHost extends HostBinder {
    static final String VERSION = "mapshost 1";

    private Resources clientResources;

    public MapsHost() {
        super("com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    boolean call(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 6: // initialize(client resources, client version)
                clientResources = unwrap(data);
                return true;
            case 2: // getMapFragment(activity)
                reply.writeStrongBinder(new HostMapFragment());
                return true;
            case 4:
                reply.writeStrongBinder(new CameraUpdateFactory());
                return true;
            case 5:
                reply.writeStrongBinder(new BitmapDescriptorFactory());
                return true;
            case 9: // getVersionInfo: a binder whose descriptor is the version
                Binder version = new Binder();
                version.attachInterface(null, VERSION);
                reply.writeStrongBinder(version);
                return true;
            default:
                return false;
        }
    }

    /** Makes camera updates: each is the camera position it moves to. */
    static final class CameraUpdateFactory extends HostBinder {
        CameraUpdateFactory() {
            super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }

        @Override
        boolean call(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 9: { // newLatLngZoom
                    LatLng target = readParcelable(data, LatLng.CREATOR);
                    writeWrapped(reply, new CameraPosition(target, data.readFloat(), 0, 0));
                    return true;
                }
                case 11: { // newLatLngBounds(bounds, width, height, padding)
                    LatLngBounds bounds = readParcelable(data, LatLngBounds.CREATOR);
                    int width = data.readInt();
                    int height = data.readInt();
                    int padding = data.readInt();
                    // the largest zoom at which the bounds fit the view less its padding
                    double[] sw = HostMap.toWorld(bounds.southwest, 0);
                    double[] ne = HostMap.toWorld(bounds.northeast, 0);
                    double spanX = ((ne[0] - sw[0]) % 256 + 256) % 256;
                    double spanY = sw[1] - ne[1];
                    double zoom = Math.min(log2((width - 2 * padding) / spanX), log2((height - 2 * padding) / spanY));
                    writeWrapped(reply, new CameraPosition(bounds.getCenter(), (float) Math.min(zoom, 21), 0, 0));
                    return true;
                }
                default:
                    return false;
            }
        }

        private static double log2(double value) {
            return Math.log(value) / Math.log(2);
        }
    }

    /** Makes marker images: a bitmap, or the client's resource decoded to one. */
    final class BitmapDescriptorFactory extends HostBinder {
        BitmapDescriptorFactory() {
            super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        }

        @Override
        boolean call(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1: // fromResource
                    writeWrapped(reply, BitmapFactory.decodeResource(clientResources, data.readInt()));
                    return true;
                case 6: // fromBitmap
                    writeWrapped(reply, readParcelable(data, Bitmap.CREATOR));
                    return true;
                default:
                    return false;
            }
        }
    }
}

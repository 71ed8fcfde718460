// Stand-in of the map host (Google Play services' map renderer, another program): the delegate of
// one map fragment. It owns one map, gives its view to the fragment and hands the map to the
// client's ready callbacks.
package mapshost;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;

import maps.GoogleMapOptions;

final class HostMapFragment extends HostBinder {
    private final HostMap map = new HostMap();
    private GoogleMapOptions options;

    HostMapFragment() {
        super("com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    boolean call(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: // onInflate(activity, options, state)
                data.readStrongBinder();
                options = readParcelable(data, GoogleMapOptions.CREATOR);
                return true;
            case 4: { // onCreateView(inflater, container, state): the map's view
                LayoutInflater inflater = unwrap(data);
                writeWrapped(reply, map.createView(inflater.getContext()));
                return true;
            }
            case 10: { // onSaveInstanceState: the map keeps no state of its own in it
                Bundle state = readParcelable(data, Bundle.CREATOR);
                reply.writeInt(state == null ? 0 : 1);
                if (state != null) {
                    state.writeToParcel(reply, 0);
                }
                return true;
            }
            case 12: { // getMapAsync(callback): called back on the main thread
                IBinder callback = data.readStrongBinder();
                new Handler(Looper.getMainLooper()).post(() -> callClient(callback,
                        "com.google.android.gms.maps.internal.IOnMapReadyCallback",
                        d -> d.writeStrongBinder(map)).recycle());
                return true;
            }
            case 3: case 5: case 6: case 7: case 8: case 9: case 15: case 16: // the other lifecycle calls
                return true;
            default:
                return false;
        }
    }
}

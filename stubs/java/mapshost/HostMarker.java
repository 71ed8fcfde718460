// Stand-in of the map host (Google Play services' map renderer, another program): one marker of a
// map. It keeps the options it was added with, its visibility and the client's tag.
package mapshost;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.map.overlay.MarkerOptions;

final class HostMarker extends HostBinder {
    final MarkerOptions options;
    boolean visible;
    private final HostMap map;
    private IObjectWrapper tag;

    HostMarker(HostMap map, MarkerOptions options) {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        this.map = map;
        this.options = options;
        this.visible = options.visible;
    }

    @Override
    boolean call(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                map.markers.remove(this);
                map.redraw();
                return true;
            case 14:
                visible = data.readInt() != 0;
                map.redraw();
                return true;
            case 16:
                reply.writeInt(data.readStrongBinder() == this ? 1 : 0);
                return true;
            case 17:
                reply.writeInt(hashCode());
                return true;
            case 29:
                tag = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                return true;
            case 30:
                reply.writeStrongBinder(tag == null ? null : tag.asBinder());
                return true;
            default:
                return false;
        }
    }
}

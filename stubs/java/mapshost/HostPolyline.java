// Stand-in of the map host (Google Play services' map renderer, another program): one polyline of
// a map. It keeps the options it was added with, its visibility and its stroke pattern (drawn solid).
package mapshost;

import android.os.Parcel;

import app.map.overlay.PatternItem;
import app.map.overlay.PolylineOptions;

import java.util.List;

final class HostPolyline extends HostBinder {
    private final HostMap map;
    final PolylineOptions options;
    boolean visible;
    private List<PatternItem> pattern;

    HostPolyline(HostMap map, PolylineOptions options) {
        super("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        this.map = map;
        this.options = options;
        this.visible = options.visible;
        this.pattern = options.patterns;
    }

    @Override
    boolean call(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                map.polylines.remove(this);
                map.redraw();
                return true;
            case 11:
                visible = data.readInt() != 0;
                map.redraw();
                return true;
            case 12:
                reply.writeInt(visible ? 1 : 0);
                return true;
            case 15:
                reply.writeInt(data.readStrongBinder() == this ? 1 : 0);
                return true;
            case 16:
                reply.writeInt(hashCode());
                return true;
            case 25:
                pattern = data.createTypedArrayList(PatternItem.CREATOR);
                return true;
            case 26:
                reply.writeTypedList(pattern);
                return true;
            default:
                return false;
        }
    }
}

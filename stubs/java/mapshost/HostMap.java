// Stand-in of the map host (Google Play services' map renderer, another program): one map. It keeps
// what the client sets (markers, polylines, camera, type, traffic, padding, UI settings, listeners)
// and shows a plain view: a child drawing each visible polyline, then one clickable child per
// visible marker, placed by a Web Mercator projection of the camera. A click on a marker's child calls the marker-click listener, a click
// elsewhere calls the map-click listener with the point clicked, and each camera move reports the
// camera idle.
package mapshost;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.map.overlay.MarkerOptions;
import app.map.overlay.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

final class HostMap extends HostBinder {
    private static final int MARKER_SIZE = 48;

    final List<HostMarker> markers = new ArrayList<>();
    final List<HostPolyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mapType = 1;
    private boolean traffic;
    private boolean indoor = true;
    private boolean myLocation;
    private IBinder mapClickListener;
    private IBinder markerClickListener;
    private IBinder cameraIdleListener;
    private MapView view;

    HostMap() {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    View createView(Context context) {
        view = new MapView(context);
        redraw();
        return view;
    }

    @Override
    boolean call(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                reply.writeInt(1);
                camera.writeToParcel(reply, 0);
                return true;
            // animateCamera is handled as an instant move here, while the real map animates over
            // time before reporting the camera idle.
            case 4: case 5: // moveCamera, animateCamera
                moveCamera(unwrap(data));
                return true;
            case 9: {
                HostPolyline polyline = new HostPolyline(this, readParcelable(data, PolylineOptions.CREATOR));
                polylines.add(polyline);
                redraw();
                reply.writeStrongBinder(polyline);
                return true;
            }
            case 11: {
                HostMarker marker = new HostMarker(this, readParcelable(data, MarkerOptions.CREATOR));
                markers.add(marker);
                redraw();
                reply.writeStrongBinder(marker);
                return true;
            }
            case 15:
                reply.writeInt(mapType);
                return true;
            case 16:
                mapType = data.readInt();
                return true;
            case 17:
                reply.writeInt(traffic ? 1 : 0);
                return true;
            case 18:
                traffic = data.readInt() != 0;
                return true;
            case 20:
                indoor = data.readInt() != 0;
                return true;
            case 21:
                reply.writeInt(myLocation ? 1 : 0);
                return true;
            case 22:
                myLocation = data.readInt() != 0;
                return true;
            case 25:
                reply.writeStrongBinder(uiSettings);
                return true;
            case 28:
                mapClickListener = data.readStrongBinder();
                return true;
            case 30:
                markerClickListener = data.readStrongBinder();
                return true;
            case 39: // left, top, right, bottom
                for (int i = 0; i < 4; i++) {
                    padding[i] = data.readInt();
                }
                redraw();
                return true;
            case 99:
                cameraIdleListener = data.readStrongBinder();
                return true;
            default:
                return false;
        }
    }

    private void moveCamera(CameraPosition position) {
        camera = position;
        redraw();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null) {
                callClient(cameraIdleListener, "com.google.android.gms.maps.internal.IOnCameraIdleListener", d -> { }).recycle();
            }
        });
    }

    private void markerClicked(HostMarker marker) {
        boolean consumed = false;
        if (markerClickListener != null) {
            Parcel reply = callClient(markerClickListener, "com.google.android.gms.maps.internal.IOnMarkerClickListener",
                    d -> d.writeStrongBinder(marker));
            consumed = reply.readInt() != 0;
            reply.recycle();
        }
        // On an unconsumed click the real map also opens the marker's info window; this stub only
        // centres the camera on it.
        if (!consumed) { // the default: centre the marker
            moveCamera(new CameraPosition(marker.options.position, camera.zoom, 0, 0));
        }
    }

    private void mapClicked(float x, float y) {
        if (mapClickListener == null) {
            return;
        }
        double[] center = toWorld(camera.target, camera.zoom);
        LatLng point = fromWorld(center[0] + x - centerX(), center[1] + y - centerY(), camera.zoom);
        callClient(mapClickListener, "com.google.android.gms.maps.internal.IOnMapClickListener", d -> {
            d.writeInt(1);
            point.writeToParcel(d, 0);
        }).recycle();
    }

    /** Adds a child per visible polyline, then per visible marker, its anchor at its projected position. */
    void redraw() {
        if (view == null) {
            return;
        }
        // Only overlay children are drawn: unlike the real map there is no base map, and the map
        // type and traffic set by codes 16 and 18 never change what is shown.
        view.removeAllViews();
        for (HostPolyline polyline : polylines) {
            if (polyline.visible) {
                view.addView(new PolylineView(view.getContext(), polyline.options));
            }
        }
        for (HostMarker marker : markers) {
            if (!marker.visible) {
                continue;
            }
            MarkerOptions options = marker.options;
            ImageView child = new ImageView(view.getContext());
            Bitmap icon = options.icon == null ? null : ObjectWrapper.unwrap(options.icon.remoteObject);
            int width = icon == null ? MARKER_SIZE : icon.getWidth();
            int height = icon == null ? MARKER_SIZE : icon.getHeight();
            // A marker with no icon shows as a plain red 48-pixel square here, not the real map's
            // default pin.
            if (icon == null) {
                child.setBackgroundColor(Color.RED);
            } else {
                child.setImageBitmap(icon);
            }
            float[] point = toView(options.position);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = Math.round(point[0] - options.anchorU * width);
            params.topMargin = Math.round(point[1] - options.anchorV * height);
            // The view rotates about the child's centre, whereas the real map rotates a marker
            // about its anchor point.
            child.setRotation(options.rotation);
            child.setZ(options.zIndex);
            child.setOnClickListener(v -> markerClicked(marker));
            view.addView(child, params);
        }
    }

    /** Where a point is in the view: the camera's target sits at the centre of the padded area. */
    private float[] toView(LatLng position) {
        double[] center = toWorld(camera.target, camera.zoom);
        double[] point = toWorld(position, camera.zoom);
        return new float[]{(float) (point[0] - center[0]) + centerX(), (float) (point[1] - center[1]) + centerY()};
    }

    private float centerX() {
        return padding[0] + (view.getWidth() - padding[0] - padding[2]) / 2f;
    }

    private float centerY() {
        return padding[1] + (view.getHeight() - padding[1] - padding[3]) / 2f;
    }

    /** Web Mercator: world pixel coordinates at a zoom (256 pixels wide at zoom 0). */
    static double[] toWorld(LatLng point, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[]{(point.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double n = Math.PI - 2 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }

    /** The map's plain view: a click not taken by a marker's child is a click on the map. */
    private final class MapView extends FrameLayout {
        MapView(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (changed) {
                post(HostMap.this::redraw);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mapClicked(event.getX(), event.getY());
            }
            return true;
        }
    }

    /** Draws one polyline, as a solid line through its points. */
    private final class PolylineView extends View {
        private final PolylineOptions options;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PolylineView(Context context, PolylineOptions options) {
            super(context);
            this.options = options;
            paint.setColor(options.color);
            paint.setStrokeWidth(options.width);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 1; i < options.points.size(); i++) {
                float[] from = toView(options.points.get(i - 1));
                float[] to = toView(options.points.get(i));
                canvas.drawLine(from[0], from[1], to[0], to[1], paint);
            }
        }
    }

    /** The map's UI settings: kept, not drawn. */
    static final class UiSettings extends HostBinder {
        /**
         * These flags are only stored and read back; no compass, zoom controls, location button or
         * toolbar is ever shown, unlike the real map.
         */
        private boolean zoomControls;
        private boolean myLocationButton = true;
        private boolean compass = true;
        private boolean zoomGestures = true;
        private boolean toolbar = true;

        UiSettings() {
            super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        }

        @Override
        boolean call(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1: zoomControls = data.readInt() != 0; return true;
                case 2: compass = data.readInt() != 0; return true;
                case 3: myLocationButton = data.readInt() != 0; return true;
                case 5: zoomGestures = data.readInt() != 0; return true;
                case 18: toolbar = data.readInt() != 0; return true;
                case 10: reply.writeInt(compass ? 1 : 0); return true;
                case 11: reply.writeInt(myLocationButton ? 1 : 0); return true;
                case 13: reply.writeInt(zoomGestures ? 1 : 0); return true;
                default: return false;
            }
        }
    }
}

/*
 * Robolectric tests that open a SupportMapFragment in a fresh activity and drive the map client
 * against the map host that HostPackage.install() registers. Each test checks what the host puts
 * in the fragment's view (its child count) and which client listeners get called. The host posts
 * the map-ready callback and the camera-idle report to the main looper, so they only run once a
 * test idles that looper. Assertions made before idling see neither of them.
 */
package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.overlay.Marker;
import app.map.overlay.MarkerOptions;
import app.map.overlay.Polyline;
import app.map.overlay.PolylineOptions;

@RunWith(RobolectricTestRunner.class)
public class MapClientTest {
    private static final LatLng LIMA = new LatLng(-12.04318, -77.02824);

    private SupportMapFragment fragment;

    /** A map fragment in an activity, as a screen's layout puts it; the map it hands out, if any. */
    private GoogleMap openMap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SupportMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<GoogleMap> maps = new ArrayList<>();
        fragment.getMapAsync(maps::add);
        // The ready callback is posted to the main looper, so idling runs it; if no host answered,
        // maps stays empty and null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return maps.isEmpty() ? null : maps.get(0);
    }

    /**
     * Down then up at the same point and time, in the view's coordinates; the map view takes the
     * down so that it receives the up and turns it into a map click.
     */
    private static void click(ViewGroup view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void markerClickBringsItsTagAndAClickBesideItReachesTheMap() {
        HostPackage.install();
        GoogleMap map = openMap();
        assertNotNull(map);
        map.moveCamera(BitmapDescriptorFactory.newLatLngZoom(LIMA, 14));
        Object tag = new Object();
        Marker marker = map.addMarker(new MarkerOptions().position(LIMA)
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)))
                .anchor(0.5f, 0.5f));
        marker.setTag(tag);
        List<Marker> clicked = new ArrayList<>();
        List<LatLng> clickedAt = new ArrayList<>();
        // ArrayList.add returns true, so the click counts as consumed and the camera stays on
        // LIMA; the later click's latitude check relies on that.
        map.setOnMarkerClickListener(m -> clicked.add(m));
        map.setOnMapClickListener(clickedAt::add);
        // Runs the posted camera-idle report and the redraw the view posts after its first layout,
        // so the marker child sits at its projected place.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup view = (ViewGroup) fragment.getView();
        // The only child is the marker, since no polyline was added.
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0).performClick());
        assertEquals(1, clicked.size());
        assertEquals(marker, clicked.get(0));
        assertSame(tag, clicked.get(0).getTag());
        assertTrue(clickedAt.isEmpty());

        // 100 px right of centre, on the centre line, misses the 20×20 marker centred there, so
        // only the map listener fires; with zero padding the point keeps LIMA's latitude and lies
        // east of it.
        click(view, view.getWidth() / 2f + 100, view.getHeight() / 2f);
        assertEquals(1, clicked.size());
        assertEquals(1, clickedAt.size());
        assertEquals(LIMA.latitude, clickedAt.get(0).latitude, 1e-6);
        assertTrue(clickedAt.get(0).longitude > LIMA.longitude);
    }

    @Test
    public void polylineHidesShowsAndGoes() {
        HostPackage.install();
        GoogleMap map = openMap();
        // Each visible polyline is one child of the view; the host redraws on every change, so
        // hiding, showing and removing act without idling the looper.
        Polyline polyline = map.addPolyline(new PolylineOptions().width(8f).color(0xFF0000FF)
                .addAll(Arrays.asList(LIMA, new LatLng(-12.05, -77.03))));
        ViewGroup view = (ViewGroup) fragment.getView();
        assertTrue(polyline.isVisible());
        assertEquals(1, view.getChildCount());
        polyline.setVisible(false);
        assertFalse(polyline.isVisible());
        assertEquals(0, view.getChildCount());
        polyline.setVisible(true);
        assertEquals(1, view.getChildCount());
        polyline.remove();
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void cameraMoveReportsItsZoomWhenIdle() {
        HostPackage.install();
        GoogleMap map = openMap();
        List<Float> zooms = new ArrayList<>();
        map.setOnCameraIdleListener(() -> zooms.add(map.getCameraPosition().zoom));
        map.moveCamera(BitmapDescriptorFactory.newLatLngZoom(LIMA, 12));
        // The idle report is posted, not sent during moveCamera, so nothing arrives until the
        // looper is idled.
        assertTrue(zooms.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(12f), zooms);
    }

    @Test
    public void theCompassSettingLeavesTheMyLocationButton() {
        HostPackage.install();
        // Compass and my-location button are separate flags in the host's UI settings, both true
        // until set.
        UiSettings settings = openMap().getUiSettings();
        settings.setCompassEnabled(false);
        assertFalse(settings.isCompassEnabled());
        assertTrue(settings.isMyLocationButtonEnabled());
    }

    @Test
    public void withoutTheHostNoMapIsMade() {
        // HostPackage.install() is not called here, so no ready callback comes; openMap still sets
        // fragment, which the next line uses.
        assertNull(openMap());
        assertEquals(0, ((ViewGroup) fragment.getView()).getChildCount());
    }
}

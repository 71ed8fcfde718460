/*
 * Tests the alerts tab of the main screen. openAlerts signs in, builds MainActivity, taps the
 * alerts item and waits for the alerts loader to hide. rows reads the device and subject of each
 * laid-out row, checking the time format along the way. shown finds a fragment of a given type
 * among the nav host's children. The tests cover listing and refresh, the empty state, and the
 * path from an alert row to its detail dialog and then to its location map. On the map they check
 * the camera, the marker's position and the footer's visibility.
 */
package com.belranix.vyrtrack.view.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;
import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertDetailDialogFragment;
import com.belranix.vyrtrack.view.ui.fragment.dialog.alert.AlertLocationMapDialogFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import maps.HostPackage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A tall screen, so that every alert's row is laid out. */
@Config(qualifiers = "h800dp")
public class AlertsFragmentTest extends ServerTest {

    /**
     * Set by openAlerts; all helpers read their views from it.
     */
    private MainActivity main;

    /** Signs in, opens the main screen and switches to the alerts tab. */
    private void openAlerts(String account, String user, String password) {
        signIn(account, user, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_alerts).performClick();
        // Runs the navigation transaction before the wait starts polling for the alerts loader.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> main.findViewById(R.id.rl_alerts_loader).getVisibility() == View.GONE);
    }

    /**
     * Expects the id to name a TextView under parent; a missing id fails the test with a
     * NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<String> rows() {
        RecyclerView list = main.findViewById(R.id.rv_alerts_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row's time must be two digits, two digits and four digits separated by
            // slashes, then an hh:mm:ss time. The returned text leaves the time out, so the
            // expected list does not depend on the clock.
            assertTrue(text(row, R.id.tv_view_alert_datetime).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
            rows.add(text(row, R.id.tv_view_alert_device) + " " + text(row, R.id.tv_view_alert_subject));
        }
        return rows;
    }

    /**
     * Searches the nav host's child fragments, where navigation puts dialog destinations. It fails
     * the test instead of returning null when nothing matches.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void alertsAreListedAtMostThreePerRuleAndRefreshed() {
        openAlerts("transportes", "ana", "ana123");
        // "velocidad" has five alerts for ABC-101: its newest three show, all sorted by time
        List<String> expected = List.of("ABC-102 Motor apagado", "ABC-101 Exceso de velocidad",
                "ABC-101 Exceso de velocidad", "BUS-203 Salida de geocerca", "ABC-101 Exceso de velocidad");
        assertEquals(expected, rows());
        assertEquals(View.GONE, main.findViewById(R.id.tv_no_alerts).getVisibility());

        int before = server.hits("getListAlerts.php");
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_alerts);
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
        refresh.setRefreshing(true);
        pull.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        // One pull makes exactly one more getListAlerts.php request, and the same rows come back.
        assertEquals(before + 1, server.hits("getListAlerts.php"));
        assertEquals(expected, rows());
    }

    @Test
    public void anAccountWithoutAlertsShowsTheEmptyText() {
        openAlerts("nueva", "eva", "eva000");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_alerts).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_alerts_list).getVisibility());
    }

    @Test
    public void anAlertOpensItsDetailThenItsMap() {
        // Installs the map host package before any screen is built, as StartApp also does.
        HostPackage.install();
        openAlerts("transportes", "ana", "ana123");
        // The first row is ABC-102's alert, the first entry of the expected list in the listing
        // test.
        View row = ((RecyclerView) main.findViewById(R.id.rv_alerts_list)).getChildAt(0);
        // The time is read from the row so the detail and the footer can be compared with it
        // without knowing the clock.
        String time = text(row, R.id.tv_view_alert_datetime);
        row.findViewById(R.id.rl_view_alert_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View detail = shown(AlertDetailDialogFragment.class).requireView();
        assertEquals("ABC-102", text(detail, R.id.tv_toolbar_fragment_layout_title));
        assertEquals(time, text(detail, R.id.tv_alert_detail_datetime));
        assertEquals("Motor apagado", text(detail, R.id.tv_alert_detail_subject));
        assertEquals("ABC-102 apagó el motor", text(detail, R.id.tv_alert_detail_message));
        assertEquals("Jr. Cusco 160", text(detail, R.id.tv_alert_detail_address));

        detail.findViewById(R.id.btn_alert_detail_map).performClick();
        // idleFor rather than idle, so work the map dialog posts with a short delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AlertLocationMapDialogFragment map = shown(AlertLocationMapDialogFragment.class);
        // mMap is read straight from the fragment; its camera target must be the alert's
        // coordinates to within 1e-6 degrees.
        LatLng target = map.mMap.getCameraPosition().target;
        assertEquals(-12.06850, target.latitude, 1e-6);
        assertEquals(-77.03380, target.longitude, 1e-6);
        View footer = map.requireView().findViewById(R.id.ly_alert_location_map_footer);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("ABC-102", text(footer, R.id.tv_alert_location_map_device));
        assertEquals(time, text(footer, R.id.tv_alert_location_map_datetime));
        assertEquals("ABC-102 apagó el motor", text(footer, R.id.tv_alert_location_map_alert));
        assertEquals("Jr. Cusco 160", text(footer, R.id.tv_alert_location_map_address));

        ViewGroup mapView = (ViewGroup) map.getChildFragmentManager().findFragmentById(R.id.f_alert_map).requireView();
        // The map view must hold a single child, the alert's marker view.
        assertEquals(1, mapView.getChildCount());
        View marker = mapView.getChildAt(0);
        // the camera is on the alert, so its marker sits in the middle of the map above the footer
        assertEquals(mapView.getWidth() / 2f, marker.getLeft() + marker.getWidth() / 2f, 1);
        // Vertical centre example: with a map 800 tall and a footer 200 tall, the marker's centre
        // must sit at (800 - 200) / 2 = 300, the middle of the area the footer leaves uncovered.
        // Both centre checks allow one pixel of error.
        assertEquals((mapView.getHeight() - footer.getHeight()) / 2f, marker.getTop() + marker.getHeight() / 2f, 1);
        long now = SystemClock.uptimeMillis();
        float x = mapView.getWidth() / 2f + 100;
        float y = mapView.getHeight() / 4f;
        // A down and an up at the same time and place form a tap. This tap is 100 px right of
        // centre and a quarter of the way down, away from the marker, and must hide the footer.
        // Clicking the marker must show the footer again.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.GONE, footer.getVisibility());
        marker.performClick();
        assertEquals(View.VISIBLE, footer.getVisibility());
    }
}

/*
 * Tests the fleets map dialog, opened from the fleets tab by tapping a fleet row or the view-all
 * header. open signs in, builds the main activity, taps the chosen entry, finds the dialog among
 * the navigation host's child fragments and waits until the map view has the expected number of
 * children, one per device marker. Views are read by id from the dialog's root. The refresh is
 * driven by advancing the main looper ten seconds at a time and counting the server's fleet
 * requests, and label settings are written straight to the LOGIN_DATA preferences before a refresh
 * picks them up.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import maps.HostPackage;

public class FleetsLocationMapDialogFragmentTest extends ServerTest {

    /**
     * Set by open; the view and text helpers read from it, so each test calls open first.
     */
    private FleetsLocationMapDialogFragment map;

    /** Opens the fleets tab, taps a fleet row (or, for -1, the "view all" header) and waits for the markers. */
    private ViewGroup open(int row, int markers) {
        HostPackage.install();
        signIn("transportes", "ana", "ana123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.rl_fleets_loader).getVisibility() == View.GONE);
        RecyclerView list = main.findViewById(R.id.rv_fleets_list);
        (row < 0 ? main.findViewById(R.id.ly_fleets_view_map) : list.getChildAt(row)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            // If several map dialogs were attached, the last in the manager's list would be kept.
            if (fragment instanceof FleetsLocationMapDialogFragment) {
                map = (FleetsLocationMapDialogFragment) fragment;
            }
        }
        ViewGroup view = (ViewGroup) map.mapFragment.getView();
        // Counts children as markers: 2 for the first fleet, 1 for the second, 3 for all devices.
        waitUntil(() -> view.getChildCount() == markers);
        return view;
    }

    private View view(int id) {
        return map.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Lets the 10 s refresh timer run out, and waits until the server had the requests expected by then. */
    private void tenSecondsLater(int hits) {
        // Fires the timer on the main looper clock, then waits in real time for the request and
        // for the loader to hide; hits is the total expected by then, not an increment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> server.hits("getDataFleet.php") == hits && view(R.id.rl_fleets_map_loader).getVisibility() == View.GONE);
    }

    private static void setting(String key) {
        // commit writes synchronously, so the next refresh reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_DATA", Context.MODE_PRIVATE).edit()
                .putBoolean(key, true).commit();
    }

    /**
     * Height of the first marker's bitmap, which grows as labels are added to the marker.
     */
    private static int markerHeight(ViewGroup view) {
        return ((BitmapDrawable) ((ImageView) view.getChildAt(0)).getDrawable()).getBitmap().getHeight();
    }

    @Test
    public void aFleetShowsItsDevicesAMarkerTapFillsTheFooterAndAMapTapHidesIt() {
        ViewGroup view = open(0, 2);
        assertEquals("Reparto Norte", text(R.id.tv_toolbar_fragment_layout_title));
        assertEquals(View.GONE, view(R.id.ly_fleets_map_footer).getVisibility());

        // Child 0 is ABC-101's marker.
        view.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view(R.id.ly_fleets_map_footer).getVisibility());
        assertEquals("ABC-101", text(R.id.tv_devices_fleets_map_device));
        assertEquals("En movimiento", text(R.id.tv_devices_fleets_map_status));
        assertEquals("35 km/h", text(R.id.tv_devices_fleets_map_speed));
        // The age text is relative, so only its prefix is checked.
        assertTrue(text(R.id.tv_devices_fleets_map_antiquity).startsWith("hace "));

        long now = SystemClock.uptimeMillis();
        // A down and up pair at (1, 1) is a tap on the map itself, which hides the footer.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, view(R.id.ly_fleets_map_footer).getVisibility());
    }

    @Test
    public void theChosenDevicesCommandsAndHistoryOpen() {
        ViewGroup view = open(0, 2);
        NavController navigation = NavHostFragment.findNavController(map);
        view.getChildAt(0).performClick();
        // Each pair is a footer button and the destination it must open; both entries carry the
        // chosen device's id and description, and popBackStack returns to the map before the next
        // button.
        for (int[] button : new int[][] {{R.id.rl_devices_fleets_map_stop, R.id.navigation_commands},
                {R.id.rl_fleets_map_history, R.id.navigation_device_history}}) {
            view(button[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            NavBackStackEntry entry = navigation.getCurrentBackStackEntry();
            assertEquals(button[1], entry.getDestination().getId());
            assertEquals("101", entry.getArguments().getString("deviceId"));
            assertEquals("ABC-101", entry.getArguments().getString("deviceDesc"));
            navigation.popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void viewAllShowsEveryDeviceOfTheAccountAndTheOptionsChangeTheMap() {
        open(-1, 3);
        assertEquals("General", text(R.id.tv_toolbar_fragment_layout_title));

        view(R.id.rl_devices_fleets_map_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) map.getChildFragmentManager().findFragmentByTag("OptionsDialog");
        // The radio is looked up in the options dialog's own window, not in the map's view.
        options.requireDialog().findViewById(R.id.rd_satellite_map_dialog).performClick();
        // The satellite choice is applied to the map at once.
        assertEquals(4, map.googleMap.getMapType());
    }

    @Test
    public void theFollowToggleStopsAndRestartsTheTenSecondRefresh() {
        open(1, 1);
        int hits = server.hits("getDataFleet.php");
        // One request after ten seconds; with follow toggled off the total stays at hits + 1 over
        // two more periods, and toggling it back on gives exactly one more.
        tenSecondsLater(hits + 1);

        view(R.id.rl_fleets_map_commands).performClick();
        tenSecondsLater(hits + 1);
        tenSecondsLater(hits + 1);

        view(R.id.rl_fleets_map_commands).performClick();
        tenSecondsLater(hits + 2);
    }

    @Test
    public void theLabelsFollowThePlateAndEventSettings() {
        ViewGroup view = open(1, 1);
        int iconOnly = markerHeight(view);
        int hits = server.hits("getDataFleet.php");

        // With the plate label on, the next refresh redraws the marker taller; adding the event
        // label makes it taller still.
        setting("settingLabel");
        tenSecondsLater(hits + 1);
        int plate = markerHeight(view);
        assertTrue(plate > iconOnly);

        setting("settingEvent");
        tenSecondsLater(hits + 2);
        assertTrue(markerHeight(view) > plate);
    }
}

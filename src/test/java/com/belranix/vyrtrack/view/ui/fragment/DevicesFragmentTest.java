/*
 * Tests the devices tab on a tall screen. openDevices signs in, waits for the fleets tab, switches
 * to devices and waits for that loader. pull triggers a refresh through the private listener, and
 * rows joins the vehicle, time, status, address and speed of each laid-out row. The tests cover
 * listing and reloads, both by pull and by a one-minute timer. They also cover the search filter,
 * navigation from a row's history and commands buttons with their arguments, and the list hiding
 * when the server cannot be reached.
 */
package com.belranix.vyrtrack.view.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkDispatcher;
import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;
import com.ferfalk.simplesearchview.SimpleSearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.TrackingServer;

@Config(qualifiers = "h1000dp")
public class DevicesFragmentTest extends ServerTest {

    private MainActivity main;

    /** Signs in, opens the main screen on the fleets tab and switches to the devices tab. */
    private void openDevices() {
        signIn("transportes", "ana", "ana123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.rl_fleets_loader).getVisibility() == View.GONE);
        main.findViewById(R.id.navigation_devices).performClick();
        // The devices loader does not exist until the devices fragment is created, so the wait
        // checks for null before reading its visibility.
        waitUntil(() -> main.findViewById(R.id.rl_devices_loader) != null
                && main.findViewById(R.id.rl_devices_loader).getVisibility() == View.GONE);
    }

    /** Pulls the list down and waits until the answer stops the refresh indicator. */
    private void pull() {
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_devices);
        // mListener is private in SwipeRefreshLayout; it is fetched by reflection and called
        // directly, as a pull gesture would call it.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refresh, "mListener");
        refresh.setRefreshing(true);
        listener.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
    }

    private List<String> rows() {
        RecyclerView list = main.findViewById(R.id.rv_devices_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[] {R.id.tv_device_item_vehicle, R.id.tv_device_item_datetime, R.id.tv_device_item_status,
                    R.id.tv_device_item_address, R.id.tv_device_item_speed}) {
                // Joins the five fields with single spaces and adds none before the first.
                row.append(row.length() == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void devicesAreListedAndReloadedByPullAndEveryMinute() {
        openDevices();
        // Switching tabs replaced the fleets fragment, so its list is no longer in the view tree.
        assertEquals(null, main.findViewById(R.id.rv_fleets_list));
        List<String> rows = rows();
        assertEquals(3, rows.size());
        // The seconds are expected to read 00, while the date, hour and minute vary with the
        // clock.
        String time = " \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:00 ";
        assertTrue(rows.get(0), rows.get(0).matches("ABC-101" + time + "En movimiento Av\\. Abancay 180 35"));
        assertTrue(rows.get(1), rows.get(1).matches("ABC-102" + time + "Detenido Jr\\. Cusco 160 0"));
        assertTrue(rows.get(2), rows.get(2).matches("BUS-203" + time + "En movimiento Av\\. Arequipa 140 50"));
        View row = ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildAt(0);
        for (int button : new int[] {R.id.rl_device_item_location, R.id.rl_device_item_history, R.id.rl_device_item_commands}) {
            assertTrue(row.findViewById(button).hasOnClickListeners());
        }

        // Volley starts dispatcher threads for each request queue it builds. Counting
        // NetworkDispatcher threads before and after the pull shows whether the reload built a new
        // queue.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        int before = server.hits("getDataFleet.php");
        pull();
        assertEquals(before + 1, server.hits("getDataFleet.php"));
        // The reload uses the app's queue: it starts no more dispatcher threads
        assertEquals(dispatchers, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());

        // No request arrives in 59 seconds of looper time after the pull, but one arrives by the
        // 60th second, so the reload tick falls in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(before + 1, server.hits("getDataFleet.php"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tick only sends the request, and the server sees it from another thread, so the hit
        // count is awaited instead of read at once.
        waitUntil(() -> server.hits("getDataFleet.php") == before + 2);
        assertEquals(3, rows().size());

        ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildAt(0).findViewById(R.id.rl_device_item_commands).performClick();
        // Row 0 is ABC-101, whose device id is 101; its commands button must navigate to
        // navigation_commands carrying both values as arguments.
        NavBackStackEntry commands = Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentBackStackEntry();
        assertEquals(R.id.navigation_commands, commands.getDestination().getId());
        assertEquals("101", commands.getArguments().getString("deviceId"));
        assertEquals("ABC-101", commands.getArguments().getString("deviceDesc"));
    }

    @Test
    public void searchNarrowsTheListByName() {
        openDevices();
        main.findViewById(R.id.rl_toolbar_main_search).performClick();
        SimpleSearchView search = main.findViewById(R.id.ssv_toolbar_main);
        ((EditText) search.getChildAt(0)).setText("bus");
        // Lower-case "bus" matches BUS-203, so the filter ignores case.
        waitUntil(() -> rows().size() == 1);
        assertTrue(rows().get(0).startsWith("BUS-203 "));
    }

    @Test
    public void theHistoryButtonOpensTheDevicesHistory() {
        openDevices();
        ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildAt(0).findViewById(R.id.rl_device_item_history).performClick();
        // The history button passes the same two arguments as the commands button, to
        // navigation_device_history.
        NavBackStackEntry entry = Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentBackStackEntry();
        assertEquals(R.id.navigation_device_history, entry.getDestination().getId());
        assertEquals("101", entry.getArguments().getString("deviceId"));
        assertEquals("ABC-101", entry.getArguments().getString("deviceDesc"));
    }

    @Test
    public void anUnreachableServerHidesTheList() throws Exception {
        openDevices();
        // Checking that the list is visible first shows that the hide below comes from the failed
        // pull.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_devices_list).getVisibility());
        server.stop();
        try {
            pull();
            assertEquals(View.GONE, main.findViewById(R.id.rl_devices_list).getVisibility());
        } finally {
            // Stores a fresh server in the inherited field so later tests find one running.
            server = TrackingServer.start();
        }
    }
}

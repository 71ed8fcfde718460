/*
 * Drives the device history dialog through the real main activity under Robolectric. Before each
 * test the setup signs in, opens the devices tab and taps the first row's history button, then
 * finds the dialog among the navigation host's child fragments and waits for its first query to
 * finish. Date ranges are set through pick, which clicks a field and confirms a date picker and
 * then a time picker; the list button then queries the server again, and the server's request
 * count shows whether a query was sent. The map tests find the history map dialog in the history
 * dialog's parent fragment manager, after a row tap or after the toolbar map button.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import maps.HostPackage;

/**
 * A 1000dp-tall screen lets the RecyclerViews lay out every row the tests read, since only
 * laid-out rows exist as child views.
 */
@Config(qualifiers = "h1000dp")
public class DeviceHistoryDialogFragmentTest extends ServerTest {

    private MainActivity main;
    private DeviceHistoryDialogFragment history;

    /** Signs in, opens the devices tab and the first row's (ABC-101) history, and waits for its list. */
    @Before
    public void openFromTheDevicesTab() {
        signIn("transportes", "ana", "ana123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the fleets loader to hide so the first screen's load has finished before the
        // tab changes.
        waitUntil(() -> main.findViewById(R.id.rl_fleets_loader).getVisibility() == View.GONE);
        main.findViewById(R.id.navigation_devices).performClick();
        // The list is looked up inside the condition because the devices tab's view exists only
        // after the navigation click has been processed.
        waitUntil(() -> main.findViewById(R.id.rv_devices_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildAt(0).findViewById(R.id.rl_device_item_history).performClick();
        // Runs pending main-looper work so the navigation commits and the history dialog is
        // attached before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // If several history dialogs were attached, the last one in the manager's list would be
        // kept.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DeviceHistoryDialogFragment) {
                history = (DeviceHistoryDialogFragment) fragment;
            }
        }
        // fifthLayout going GONE is taken as the end of the first query; the range test waits on
        // the same signal after its own query.
        waitUntil(() -> history.viewBinding.fifthLayout.getVisibility() == View.GONE);
    }

    /**
     * Reads the address of each laid-out row in display order; rows that are not laid out are not
     * children and are skipped.
     */
    private List<String> addresses() {
        RecyclerView list = history.viewBinding.recyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_view_history_address)).getText().toString());
        }
        return rows;
    }

    /** Picks a date and time in the pickers that the clicked field opens, as a user does. */
    private void pick(View field, Calendar at) {
        field.performClick();
        // The latest dialog is the date picker the click just opened; the time picker exists only
        // after the date is confirmed.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is the form updateDate expects, so the value passes
        // through unchanged.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date confirmation open the time picker, so the next getLatestDialog
        // returns it and not the date picker.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDefaultRangeListsTodaysPositionsNewestFirst() throws Exception {
        assertEquals("ABC-101", history.viewBinding.toolbar.titleText.getText().toString());
        String start = history.viewBinding.secondText.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        // The default start must be today at midnight: the first ten characters of a dd/MM/yyyy
        // HH:mm:ss string are its date part, and " 00:00:00" is appended to them.
        assertEquals(format.format(Calendar.getInstance().getTime()).substring(0, 10) + " 00:00:00", start);

        // ABC-101 was at Av. Abancay 100..180 50..10 minutes ago (the server's positions), and 3 days ago
        long minute = System.currentTimeMillis() / 60000 * 60000;
        List<String> expected = new ArrayList<>();
        // Pairs each address with its age: 180 at 10 minutes ago, 160 at 20, 140 at 30, 120 at 40
        // and 100 at 50, so the expected list runs newest first.
        for (int i = 180, ago = 10; ago <= 50; i -= 20, ago += 10) {
            // A position is expected only if it is at or after the range start; at 00:25, for
            // example, only 180 and 160 remain, and the position from 3 days ago never falls in
            // today's range.
            if (minute - ago * 60000L >= format.parse(start).getTime()) {
                expected.add("Av. Abancay " + i);
            }
        }
        assertEquals(expected, addresses());
        // Ties the empty text to the result: visible when no position falls today, hidden
        // otherwise.
        assertEquals(expected.isEmpty() ? View.VISIBLE : View.GONE, history.viewBinding.emptyText.getVisibility());
    }

    @Test
    public void aRangeOverTwoDaysIsRefusedAndOneWithoutPositionsShowsTheEmptyText() {
        // Snapshot of the history request count, used to prove that the refused range sends no
        // query.
        int hits = server.hits("getDataVehicle.php");
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -3);
        // thirdLayout sets the range start three days back while the end keeps its default, so the
        // span exceeds two days.
        pick(history.viewBinding.thirdLayout, at);
        // secondLayout runs the query, or refuses it with the toast when the range is too long.
        history.viewBinding.secondLayout.performClick();
        assertEquals("El rango máximo es de 2 días.", ShadowToast.getTextOfLatestToast());
        // Idling first lets any request the click might have posted run before the count is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hits, server.hits("getDataVehicle.php"));

        // Start two days back and end one day back: a one-day span that holds neither the recent
        // positions, 10 to 50 minutes old, nor the one from 3 days ago.
        at.add(Calendar.DAY_OF_MONTH, 1);
        pick(history.viewBinding.thirdLayout, at);
        at.add(Calendar.DAY_OF_MONTH, 1);
        pick(history.viewBinding.firstLayout, at);
        history.viewBinding.secondLayout.performClick();
        // Waits for exactly one new request and for the loader to hide, so the assertions see the
        // empty answer.
        waitUntil(() -> server.hits("getDataVehicle.php") == hits + 1
                && history.viewBinding.fifthLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.viewBinding.emptyText.getVisibility());
        assertEquals(View.GONE, history.viewBinding.fourthLayout.getVisibility());
        assertEquals(0, history.viewBinding.recyclerView.getAdapter().getItemCount());
    }

    /** Sets the range to the last day (ABC-101's five recent positions) and lists it. */
    private void listTheLastDay() {
        Calendar at = Calendar.getInstance();
        // A start one day back with the default end covers the five positions from 10 to 50
        // minutes ago and leaves out the one from 3 days ago.
        at.add(Calendar.DAY_OF_MONTH, -1);
        pick(history.viewBinding.thirdLayout, at);
        history.viewBinding.secondLayout.performClick();
        waitUntil(() -> history.viewBinding.recyclerView.getChildCount() == 5);
    }

    /**
     * Idles so the map dialog's transaction commits, then returns it from the history dialog's
     * parent fragment manager, or fails the test if none is attached.
     */
    private DeviceHistoryMapDialogFragment openedMap() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : history.getParentFragmentManager().getFragments()) {
            if (fragment instanceof DeviceHistoryMapDialogFragment) {
                return (DeviceHistoryMapDialogFragment) fragment;
            }
        }
        throw new AssertionError("no history map");
    }

    @Test
    public void aPositionOpensTheMapWithItsMarkerAndPanel() {
        // Installed before the map dialog is created, so the map it opens draws children that the
        // assertions can count.
        HostPackage.install();
        listTheLastDay();
        // Row 0 is the newest position, Av. Abancay 180.
        history.viewBinding.recyclerView.getChildAt(0).findViewById(R.id.rl_view_device_history_item).performClick();
        DeviceHistoryMapDialogFragment map = openedMap();
        // A single child: a tapped position draws only its own marker.
        assertEquals(1, ((ViewGroup) map.mapFragment.getView()).getChildCount());
        assertEquals(View.VISIBLE, map.viewBinding.footerLayout.getVisibility());
        assertEquals("ABC-101", map.viewBinding.deviceText.getText().toString());
        assertEquals("Av. Abancay 180", map.viewBinding.addressText.getText().toString());
    }

    @Test
    public void theMapButtonDrawsTheRangesRouteAndItsButtonsActOnIt() {
        HostPackage.install();
        listTheLastDay();
        history.viewBinding.toolbar.secondLayout.performClick();
        DeviceHistoryMapDialogFragment map = openedMap();
        // Markers are added after the map loads, so the test waits for all five before counting
        // views.
        waitUntil(() -> map.arrayListMarker.size() == 5);
        ViewGroup view = (ViewGroup) map.mapFragment.getView();
        assertEquals(6, view.getChildCount()); // the route, then a marker per position
        assertEquals(5, map.arrayListLatLng.size());
        assertEquals(View.GONE, map.viewBinding.footerLayout.getVisibility());

        // Child 1, the first marker after the route, is Av. Abancay 100, the oldest position, so
        // markers run opposite to the list's newest-first order.
        view.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, map.viewBinding.footerLayout.getVisibility());
        assertEquals("Av. Abancay 100", map.viewBinding.addressText.getText().toString());

        map.viewBinding.toggleLayout.performClick();
        // Turning follow off also switches the toggle's background to the gray circle.
        assertFalse(map.autoFollow);
        assertEquals(R.drawable.bg_circle_gray, shadowOf(map.viewBinding.toggleLayout.getBackground()).getCreatedFromResId());

        map.viewBinding.locationLayout.performClick();
        LatLng last = map.arrayListLatLng.get(4);
        // The location button moves the camera onto the last of the five route points, index 4.
        assertEquals(last, map.mMap.getCameraPosition().target);

        map.viewBinding.settingsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The options dialog is added to the map dialog's child fragment manager under the tag
        // OptionsDialog.
        assertNotNull(map.getChildFragmentManager().findFragmentByTag("OptionsDialog"));
    }
}

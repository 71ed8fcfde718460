/*
 * Checks the fleets list on the main screen after signIn. open builds MainActivity and waits for
 * the loader to hide, and fleetRows reads the name and device count of each laid-out row. The
 * tests cover listing, pull-to-refresh, search filtering, the empty and error states, and logout
 * with push-token removal. The server's hit counts and token map show which requests were made.
 */
package com.belranix.vyrtrack.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.ferfalk.simplesearchview.SimpleSearchView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends ServerTest {

    private MainActivity main;

    private void open(String account, String user, String password) {
        signIn(account, user, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loader hiding marks the fleet answer as handled, whatever that answer was.
        waitUntil(() -> main.findViewById(R.id.rl_fleets_loader).getVisibility() == View.GONE);
    }

    /**
     * Only rows the RecyclerView has laid out as children are read, so the result depends on the
     * screen having room for all of them.
     */
    private List<String> fleetRows() {
        RecyclerView list = main.findViewById(R.id.rv_fleets_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_view_fleet_fleet)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_view_fleet_other_data)).getText());
        }
        return rows;
    }

    @Test
    public void fleetsAreListedWithDeviceCountsAndRefreshed() {
        open("transportes", "ana", "ana123");
        assertEquals(List.of("Reparto Norte 2", "Reparto Sur 1", "Taller 0"), fleetRows());
        assertEquals(View.GONE, main.findViewById(R.id.tv_no_fleets).getVisibility());

        int before = server.hits("getListFleets.php");
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_fleets);
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a pull gesture would call it.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
        // Turning the indicator on first lets the wait below detect the moment the answer turns it
        // off.
        refresh.setRefreshing(true);
        pull.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(before + 1, server.hits("getListFleets.php"));
        assertEquals(3, fleetRows().size());
    }

    @Test
    public void searchNarrowsTheListAndClearingRestoresIt() {
        open("transportes", "ana", "ana123");
        main.findViewById(R.id.rl_toolbar_main_search).performClick();
        SimpleSearchView search = main.findViewById(R.id.ssv_toolbar_main);
        assertTrue(search.isShown());
        // The query field is taken as the search view's first child.
        EditText query = (EditText) search.getChildAt(0);
        // The upper-case query still matches "Reparto Sur", so the filter ignores case.
        query.setText("SUR");
        waitUntil(() -> fleetRows().size() == 1);
        assertEquals(List.of("Reparto Sur 1"), fleetRows());
        query.setText("");
        waitUntil(() -> fleetRows().size() == 3);
    }

    @Test
    public void anAccountWithoutFleetsShowsTheEmptyText() {
        open("nueva", "eva", "eva000");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_fleets).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_container_buttons).getVisibility());
    }

    @Test
    public void anErrorAnswerHidesTheList() {
        // The password here differs from the one the other tests use, and the list container is
        // expected to be hidden once the fleet answer is handled.
        open("transportes", "ana", "changed");
        assertEquals(View.GONE, main.findViewById(R.id.rl_fleets_list).getVisibility());
    }

    @Test
    public void exitAsksThenLogsOutAndUnregistersThePushToken() {
        open("transportes", "ana", "ana123");
        AppUtils appUtils = new AppUtils();
        // Saves and syncs a known token so that the server has an entry that logout must remove.
        appUtils.putPref(main, "string", "KEY_SAVED_TOKEN", "push-test");
        appUtils.syncLoginData(main, "push-test");
        waitUntil(() -> server.tokens("transportes", "ana").containsKey("push-test"));

        main.findViewById(R.id.rl_toolbar_main_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the positive button before the started activity and the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.sharedPref.getBoolean("isActive", false));
        // Token removal is awaited because it completes after the screen switch.
        waitUntil(() -> server.tokens("transportes", "ana").isEmpty());
    }
}

/*
 * Tests the share location dialog, reached by navigating to its destination with the device's id
 * and description. The expiry is set through the date and time pickers, and the share button asks
 * the server for a link. The tests then check for a chooser intent whose text holds the device,
 * expiry and link, or for the server's refusal shown as a toast with no activity started.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareLocationDialogFragmentTest extends ServerTest {

    private MainActivity main;
    private ShareLocationDialogFragment share;

    @Before
    public void openFromTheDeviceMap() {
        signIn("transportes", "ana", "ana123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle device = new Bundle();
        device.putString("deviceId", "101");
        device.putString("deviceDesc", "ABC-101");
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_share_location, device);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ShareLocationDialogFragment) {
                // If several share dialogs were attached, the last in the manager's list would be
                // kept.
                share = (ShareLocationDialogFragment) fragment;
            }
        }
    }

    /** Picks the expiry in the date and time pickers, as a user does. */
    private void pickExpiry(Calendar expiry) {
        // Separate fields open the date and time pickers, so each getLatestDialog returns the
        // picker its own click just opened.
        share.viewBinding.firstInput.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(expiry.get(Calendar.YEAR), expiry.get(Calendar.MONTH), expiry.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        share.viewBinding.secondInput.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(expiry.get(Calendar.HOUR_OF_DAY), expiry.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFutureExpirySharesTheServersLink() {
        assertEquals("ABC-101", share.viewBinding.titleText.getText().toString());
        // The date field starts at today's date.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()),
                share.viewBinding.firstInput.getText().toString());

        Calendar expiry = Calendar.getInstance();
        // The expected date is formatted from expiry itself, so a two-hour step past midnight into
        // the next day is still matched.
        expiry.add(Calendar.HOUR_OF_DAY, 2);
        pickExpiry(expiry);
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(expiry.getTime());
        // The field shows seconds as :00 because the picker sets only the hour and minute.
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(expiry.getTime()) + ":00";
        assertEquals(date, share.viewBinding.firstInput.getText().toString());
        assertEquals(time, share.viewBinding.secondInput.getText().toString());

        share.viewBinding.firstLayout.performClick();
        // secondLayout is visible while the request runs and hidden again once the chooser starts.
        assertEquals(View.VISIBLE, share.viewBinding.secondLayout.getVisibility());
        // The chooser starts only after the server answers, hence the wait.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is on the intent wrapped by the chooser, not on the chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link's last path segment must be one or more word characters; the text is passed as
        // the failure message so a mismatch shows it.
        assertTrue(text, text.matches("Unidad: ABC-101 comparte su ubicación que vence el " + date + " " + time
                + " en la siguiente URL: https://www\\.tracker\\.example/share/\\w+ "));
        assertEquals(View.GONE, share.viewBinding.secondLayout.getVisibility());
    }

    @Test
    public void aPastExpiryShowsTheServersMessage() {
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.HOUR_OF_DAY, -2);
        pickExpiry(expiry);
        share.viewBinding.firstLayout.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("La fecha y hora de vencimiento ya pasaron", ShadowToast.getTextOfLatestToast());
        // No chooser is started for a refused expiry.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, share.viewBinding.secondLayout.getVisibility());
    }

    @Test
    public void closeDismisses() {
        share.viewBinding.toolbar.exitLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing pops back to the fleets screen.
        assertEquals(R.id.navigation_fleets, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}

/*
 * Tests the settings dialog opened from the main toolbar: its switches must start from the saved
 * preferences and write back to them. openSettings saves the plate label as on and a push token,
 * syncs the login data and waits until the server holds that token with "1", so the notification
 * switch starts checked. The notification switch then changes the server's value, while the label
 * switches change only the preferences.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import app.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingDialogFragmentTest extends ServerTest {

    private Dialog dialog;
    private SharedPreferences prefs;

    /** Signs in with the plate label on, registers a push token, and opens the settings from the main screen. */
    private void openSettings() {
        signIn("transportes", "ana", "ana123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUtils appUtils = new AppUtils();
        prefs = appUtils.getLoginPrefs(main);
        appUtils.putPref(main, "boolean", "settingLabel", true);
        appUtils.putPref(main, "string", "KEY_SAVED_TOKEN", "push-settings");
        appUtils.syncLoginData(main, "push-settings");
        // Waiting for "1" on the server keeps the dialog from opening before the token
        // registration has arrived.
        waitUntil(() -> "1".equals(server.tokens("transportes", "ana").get("push-settings")));

        main.findViewById(R.id.rl_toolbar_main_settings).performClick();
        // The dialog shows after the click is processed, so the wait needs both a latest dialog
        // and its showing state.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        dialog = ShadowDialog.getLatestDialog();
    }

    private CompoundButton sw(int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void opensAsSavedAndTheNotificationSwitchTellsTheServer() {
        openSettings();
        assertTrue(sw(R.id.sw_setting_notification).isChecked());
        assertTrue(sw(R.id.sw_setting_label).isChecked());
        // The event label starts off because nothing saved it.
        assertFalse(sw(R.id.sw_setting_event).isChecked());

        sw(R.id.sw_setting_notification).performClick();
        waitUntil(() -> "0".equals(server.tokens("transportes", "ana").get("push-settings")));
        // The default of true in getBoolean means the check passes only if false was actually
        // written.
        assertFalse(prefs.getBoolean("settingNotification", true));
    }

    @Test
    public void labelSwitchesAreSavedAndCloseDismisses() {
        openSettings();
        sw(R.id.sw_setting_label).performClick();
        sw(R.id.sw_setting_event).performClick();
        assertFalse(prefs.getBoolean("settingLabel", true));
        // The defaults are the opposite of the expected values, so a missing write would fail.
        assertTrue(prefs.getBoolean("settingEvent", false));

        dialog.findViewById(R.id.rl_toolbar_fragment_layout_exit).performClick();
        waitUntil(() -> !dialog.isShowing());
        // Closing leaves the server's token value at "1".
        assertEquals("1", server.tokens("transportes", "ana").get("push-settings"));
    }
}

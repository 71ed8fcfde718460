/*
 * Exercises the sign-in screen against the server from ServerTest. Each test builds a fresh
 * LoginActivity and fills the form through submit. It then waits for either the next started
 * activity or a toast, because the login answer arrives off the main thread. Successful cases also
 * check what the screen stored in its shared preferences and which push token the server recorded
 * for the account and user.
 */
package com.belranix.vyrtrack.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {

    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * firstInput takes the account, thirdInput the user and secondInput the password, the same
     * mapping StartApp uses.
     */
    private void submit(String account, String user, String password) {
        login.viewBinding.firstInput.setText(account);
        login.viewBinding.thirdInput.setText(user);
        login.viewBinding.secondInput.setText(password);
        login.viewBinding.buttonContainer.performClick();
    }

    /**
     * Peeking leaves the intent in place so the wait can test it repeatedly; the final get hands
     * it to the caller.
     */
    private Intent waitForNextActivity() {
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private String waitForToast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void goodCredentialsOpenMainAndRegisterThePushToken() {
        // The padded account checks that the stored account is trimmed to "transportes".
        submit(" transportes ", "ana", "ana123");
        assertEquals(MainActivity.class.getName(), waitForNextActivity().getComponent().getClassName());
        SharedPreferences prefs = login.sharedPref;
        assertTrue(prefs.getBoolean("isActive", false));
        assertEquals("transportes", prefs.getString("account", null));
        assertEquals("Ana Torres", prefs.getString("user_description", null));

        // Token registration finishes after the screen switch, so the test waits for it
        // separately.
        waitUntil(() -> !server.tokens("transportes", "ana").isEmpty());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The server must hold exactly one token for this user, mapped to "1", and it must equal
        // the token the app saved.
        assertEquals(Map.of(token, "1"), server.tokens("transportes", "ana"));
        assertEquals(token, prefs.getString("KEY_SAVED_TOKEN", null));
    }

    @Test
    public void emptyAccountSignsInToSysadmin() {
        // An empty account is expected to be stored as "sysadmin".
        submit("", "admin", "admin789");
        assertEquals(MainActivity.class.getName(), waitForNextActivity().getComponent().getClassName());
        assertEquals("sysadmin", login.sharedPref.getString("account", null));
    }

    @Test
    public void badPasswordShowsTheServersMessage() {
        submit("transportes", "ana", "wrong");
        assertEquals("Cuenta, usuario o contraseña incorrectos", waitForToast());
        assertFalse(login.alertDialogProgress.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.sharedPref.getBoolean("isActive", false));
    }

    @Test
    public void emptyUserOrPasswordIsRefusedWithoutARequest() {
        // Comparing doLogin.php hits before and after proves that neither refused form reached the
        // server; a password of only spaces counts as empty.
        int before = server.hits("doLogin.php");
        submit("transportes", "", "ana123");
        assertEquals("Completar formulario", ShadowToast.getTextOfLatestToast());
        // Cleared so the second check cannot pass on the first toast's text.
        ShadowToast.reset();
        submit("transportes", "ana", "  ");
        assertEquals("Completar formulario", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.hits("doLogin.php"));
    }

    @Test
    public void failedRequestAsksToTryAgain() throws Exception {
        server.stop();
        try {
            submit("transportes", "ana", "ana123");
            assertEquals("Error, inténtelo nuevamente ", waitForToast());
        } finally {
            startServer();
        }
    }

    @Test
    public void activeSessionGoesStraightToMain() {
        // signIn leaves an active session behind, so a new LoginActivity must forward straight to
        // MainActivity and finish itself.
        signIn("transportes", "ana", "ana123");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void webpageLinkOpensTheBrowser() {
        login.viewBinding.footerLayout.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(login.getString(R.string.app_webpage), intent.getDataString());
    }
}

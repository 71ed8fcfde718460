/*
 * Checks that the launcher splash waits SPLASH_DELAY before starting LoginActivity and finishing
 * itself. It then checks that a login screen built from that intent shows its form. It uses the
 * plain Robolectric runner rather than ServerTest.
 */
package com.belranix.vyrtrack.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashThenOpensLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idle runs only tasks already due, so a delayed launch must not have happened yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("login opens only after the splash delay", shadowOf(splash.get()).getNextStartedActivity());

        // Advancing the clock by exactly SPLASH_DELAY makes the delayed launch due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.viewBinding.firstInput);
        assertTrue(login.viewBinding.buttonContainer.isShown());
    }
}

/*
 * Base class for Robolectric tests that talk to a tracking server. One server is started before a
 * subclass's tests run, shared through the static field, and stopped after they finish. The
 * helpers let a test wait for asynchronous answers that are delivered on the main looper, and
 * place a signed-in session in shared preferences before running code that reads it.
 */
package com.belranix.vyrtrack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.TrackingServer;

/** Tests against the stand-in tracking server, started for each test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static TrackingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TrackingServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper (where Volley answers) until the condition holds, at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten seconds of real time. Each pass idles the main looper for 10 ms of simulated time
        // and sleeps 10 ms of real time, so the server's reply can arrive and its callback gets
        // dispatched.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final 50 ms of idling lets work posted after the condition became true run before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The session a login leaves in the LOGIN_DATA preferences. */
    protected static void signIn(String account, String user, String password) {
        // commit writes the values synchronously, unlike apply, so they are in place before the
        // test goes on.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_DATA", Context.MODE_PRIVATE).edit()
                .putBoolean("isActive", true)
                .putString("account", account)
                .putString("user", user)
                .putString("password", password)
                .putBoolean("settingNotification", true)
                .commit();
    }
}

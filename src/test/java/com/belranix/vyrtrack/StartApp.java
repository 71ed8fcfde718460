/*
 * Drives the app from its launcher screen through up to five screen changes under Robolectric,
 * then reports the screen it landed on. Each hop advances the main looper three seconds. When the
 * current screen is LoginActivity and start.user is set, the hop fills in and submits the sign-in
 * form. It then takes the next started intent and builds that activity with it. The loop stops
 * early when no intent with a component was started. After a further three-second wall-clock wait,
 * it prints every visible text or hint in the reached screen's view tree and tries to render that
 * tree into a PNG.
 */
package com.belranix.vyrtrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;
import com.belranix.vyrtrack.view.ui.activity.SplashActivity;

import app.ui.binding.EditFormBinding;

import maps.HostPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): with the stand-in tracking server up, runs the launcher activity under
 * Robolectric (with the map host's package installed, as on a phone), follows the screens it
 * opens (signing in when -Dstart.user and -Dstart.password are given, with -Dstart.account) and
 * prints the texts of the screen it reached, with a PNG of it in target/start/.
 * Run alone: mvn -q test -Dtest=StartApp (the normal test run leaves it out).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        HostPackage.install();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most five hops, so a chain of screens that keeps opening another one still ends.
        for (int hop = 0; hop < 5; hop++) {
            // Three seconds of virtual time lets delayed posts, such as a splash timer, run before
            // the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (activity instanceof LoginActivity && System.getProperty("start.user") != null) {
                EditFormBinding form = ((LoginActivity) activity).viewBinding;
                form.firstInput.setText(System.getProperty("start.account", ""));
                form.thirdInput.setText(System.getProperty("start.user"));
                form.secondInput.setText(System.getProperty("start.password", ""));
                form.buttonContainer.performClick();
                // The lambda needs an effectively final reference, and activity is reassigned
                // later in the loop.
                Activity login = activity;
                // Waits for either outcome of the login request: a started screen on success or a
                // toast on refusal.
                waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
                if (ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("START: login refused: " + ShadowToast.getTextOfLatestToast());
                }
            }
            // getNextStartedActivity consumes the intent, so each started screen is followed only
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("START: " + activity.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
            // Passes the intent along so the next activity is built with the same extras it was
            // launched with.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // A wall-clock wait, unlike the looper idling above, gives requests answered on background
        // threads time to land.
        long settled = System.currentTimeMillis() + 3000; // the screen's requests answered
        waitUntil(() -> System.currentTimeMillis() > settled);
        System.out.println("START: reached " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        try {
            // Math.max keeps the bitmap at least 1x1, since a decor view that was never laid out
            // reports a width or height of 0 and createBitmap does not accept zero dimensions.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("START: screen saved as " + png.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("START: no PNG here (" + e + ")");
        }
    }

    /**
     * Depth-first walk that prints each shown TextView's text, or its hint when the text is empty.
     * Hidden subtrees are skipped whole, because isShown is false under a hidden ancestor.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("START:   " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

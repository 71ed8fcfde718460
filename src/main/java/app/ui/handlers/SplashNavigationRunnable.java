/*
 * Runnable that replaces the splash screen with the login screen. Finishing the splash activity
 * keeps it off the back stack.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;
import com.belranix.vyrtrack.view.ui.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigationRunnable implements Runnable {

    public final SplashActivity splashActivity;

    public SplashNavigationRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        int i = SplashActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Context context = splashActivity.appContext;
        // appContext must be set before the runnable runs; otherwise the uninitialized-property
        // exception is thrown and no navigation happens.
        if (context != null) {
            splashActivity.startActivity(new Intent(context, LoginActivity.class));
            splashActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}

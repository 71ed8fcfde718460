/*
 * Shows a long toast on the login screen for each status string the observed value emits. The two
 * codes "error_exception" and "error_response" are replaced by one fixed generic error message,
 * and any other string is shown as it arrives. The activity's appContext must already be set,
 * because both branches read it before the toast is built.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastObserver implements Observer {

    public final LoginActivity loginActivity;

    public ErrorToastObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.loginActivity;
        String str = (String) obj;
        int i = LoginActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        String appContextField = "appContext";
        String errorMessage = "Error, inténtelo nuevamente ";
        Context context;
        // Both branches need appContext; when it is still null, the Kotlin uninitialized-property
        // exception is thrown before any toast appears.
        if (Intrinsics.areEqual(str, "error_exception")) {
            context = loginActivity.appContext;
            if (context != null) {
                str = errorMessage;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(appContextField);
                throw null;
            }
        } else {
            if (Intrinsics.areEqual(str, "error_response")) {
                str = errorMessage;
            }
            context = loginActivity.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException(appContextField);
                throw null;
            }
        }
        // LENGTH_LONG keeps the message on screen longer than the short toasts used for form
        // validation in the login click handler.
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }
}

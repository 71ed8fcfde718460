package app.ui.handlers;

import android.content.Context;
import android.widget.Toast;

import c.n.q;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import f.k.b.d_2;

public final class ErrorToastObserver implements q {

    public final LoginActivity loginActivity;

    public ErrorToastObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void a(Object obj) {
        LoginActivity loginActivity = this.loginActivity;
        String str = (String) obj;
        int i = LoginActivity.INIT_MARKER;
        d_2.e(loginActivity, "this$0");
        String appContextField = "appContext";
        String errorMessage = "Error, inténtelo nuevamente ";
        Context context;
        if (d_2.a(str, "error_exception")) {
            context = loginActivity.appContext;
            if (context != null) {
                str = errorMessage;
            } else {
                d_2.k(appContextField);
                throw null;
            }
        } else {
            if (d_2.a(str, "error_response")) {
                str = errorMessage;
            }
            context = loginActivity.appContext;
            if (context == null) {
                d_2.k(appContextField);
                throw null;
            }
        }
        Toast.makeText(context, str, 1).show();
    }
}

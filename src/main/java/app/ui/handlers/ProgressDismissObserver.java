package app.ui.handlers;

import android.app.AlertDialog;

import c.n.q;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import f.k.b.d_2;

public final class ProgressDismissObserver implements q {

    public final LoginActivity loginActivity;

    public ProgressDismissObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void a(Object obj) {
        LoginActivity loginActivity = this.loginActivity;
        Boolean bool = (Boolean) obj;
        int i = LoginActivity.INIT_MARKER;
        d_2.e(loginActivity, "this$0");
        if (bool != null) {
            AlertDialog alertDialog = loginActivity.alertDialogProgress;
            if (alertDialog != null) {
                alertDialog.dismiss();
            } else {
                d_2.k("alertDialogProgress");
                throw null;
            }
        }
    }
}

/*
 * Closes the login loader dialog as soon as the observed loading value emits any non-null Boolean,
 * whether true or false.
 */
package app.ui.handlers;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDismissObserver implements Observer {

    public final LoginActivity loginActivity;

    public ProgressDismissObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.loginActivity;
        Boolean bool = (Boolean) obj;
        int i = LoginActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Only a null emission is skipped. alertDialogProgress is set when the login click shows
        // the loader, so an emission before that throws the uninitialized-property exception.
        if (bool != null) {
            AlertDialog alertDialog = loginActivity.alertDialogProgress;
            if (alertDialog != null) {
                alertDialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialogProgress");
                throw null;
            }
        }
    }
}

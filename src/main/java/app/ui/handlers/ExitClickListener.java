/*
 * Asks the user to confirm leaving the main screen before the logout runs.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public ExitClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int i = MainActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The activity itself is the dialog context, so the dialog belongs to that activity's
        // window.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setMessage("¿Esta seguro que desea salir?");
        LogoutClickListener logoutListener = new LogoutClickListener(mainActivity);
        // The positive button runs LogoutClickListener, which clears the saved login state and
        // returns to the login screen. The negative button uses a handler that does nothing, so
        // pressing it just closes the dialog.
        builder.setPositiveButton("SI", logoutListener);
        NoOpClickListener cancelListener = NoOpClickListener.INSTANCE;
        builder.setNegativeButton("NO", cancelListener);
        builder.create();
        builder.create().show();
    }
}

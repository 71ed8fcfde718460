package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
        c.b.c.g_2.a builder = new c.b.c.g_2.a(mainActivity);
        AlertController.b_2 params = builder.a;
        params.f = "¿Esta seguro que desea salir?";
        LogoutClickListener logoutListener = new LogoutClickListener(mainActivity);
        params.g = "SI";
        params.h = logoutListener;
        NoOpClickListener cancelListener = NoOpClickListener.INSTANCE;
        params.i = "NO";
        params.j = cancelListener;
        builder.a();
        builder.a().show();
    }
}

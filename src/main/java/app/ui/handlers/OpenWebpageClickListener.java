/*
 * Opens the app's webpage in whatever app handles a VIEW intent. The address comes from the
 * app_webpage string resource.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWebpageClickListener implements View.OnClickListener {

    public final LoginActivity loginActivity;

    public OpenWebpageClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.loginActivity;
        int i = LoginActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(loginActivity.getString(R.string.app_webpage)));
        // startActivity raises ActivityNotFoundException when no installed app accepts the VIEW
        // intent.
        loginActivity.startActivity(intent);
    }
}

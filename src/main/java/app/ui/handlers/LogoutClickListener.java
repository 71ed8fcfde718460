/*
 * Logs the user out when the exit dialog's positive button is pressed. If a messaging token was
 * saved, it is removed from the login preferences. A delete request carrying the account, user and
 * token is then sent with a callback that ignores the reply. Afterwards the activity's shared
 * preferences are cleared and the login screen replaces the main screen.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belranix.vyrtrack.view.ui.activity.LoginActivity;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import app.util.AppUtils;
import app.util.NoOpCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public LogoutClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            MainActivity mainActivity = this.mainActivity;
            int marker = MainActivity.INIT_MARKER;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            AppUtils appUtils = mainActivity.appUtils;
            Context applicationContext = mainActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Objects.requireNonNull(appUtils);
            Intrinsics.checkNotNullParameter(applicationContext, "appContext");
            // An empty saved token means none is registered, and the server call is skipped
            // entirely.
            String tokenKey = "KEY_SAVED_TOKEN";
            String loginValue = appUtils.getLoginValue(applicationContext, tokenKey);
            if (loginValue.length() > 0) {
                Intrinsics.checkNotNullParameter(applicationContext, "appContext");
                Intrinsics.checkNotNullParameter(tokenKey, "key");
                // The token is removed locally before the request is built, so the local entry is
                // gone even if the delete request later fails.
                SharedPreferences.Editor edit = appUtils.getLoginPrefs(applicationContext).edit();
                edit.remove(tokenKey);
                edit.apply();
                JSONObject params = new JSONObject();
                params.put("type", "delete");
                // Account and user are read here, before sharedPref is cleared further down.
                params.put("account", appUtils.getLoginValue(applicationContext, "account"));
                params.put("user", appUtils.getLoginValue(applicationContext, "user"));
                params.put("token", loginValue);
                appUtils.httpClient.requestToken(applicationContext, params, new NoOpCallback());
            }
            SharedPreferences sharedPreferences = mainActivity.sharedPref;
            if (sharedPreferences != null) {
                SharedPreferences.Editor prefsEdit = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(prefsEdit, "sharedPref.edit()");
                // clear removes every key in the activity's preferences before the login screen is
                // opened.
                prefsEdit.clear();
                prefsEdit.apply();
                mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                // Finishing the main activity takes it off the back stack, so Back from the login
                // screen does not return to it.
                mainActivity.finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the JSONException escapes as itself despite not being declared.
        throw (T) thrown;
    }
}

/*
 * Completes a login once the view model reports a result whose status is "OK". It starts a
 * messaging-token fetch, saves the session and credentials to the activity's shared preferences,
 * and then calls the activity's onLoginSuccess. Any other status falls through with no effect
 * here. The activity's username and password fields are filled by the login click, so they must be
 * set before a result arrives.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import com.google.android.gms.tasks.Task;

import app.model.LoginData;
import app.util.AppUtils;
import app.util.TokenFetchListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LoginSuccessObserver implements Observer {

    public final LoginActivity loginActivity;

    public LoginSuccessObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.loginActivity;
        LoginData loginData = (LoginData) obj;
        int i = LoginActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // The comparison is exact and case-sensitive, so "ok" or a null status skips the whole
        // block.
        if (Intrinsics.areEqual(loginData.status, "OK")) {
            AppUtils appUtils = loginActivity.appUtils;
            Context applicationContext = loginActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Objects.requireNonNull(appUtils);
            Intrinsics.checkNotNullParameter(applicationContext, "appContext");
            // Requests the messaging token and passes it to the listener
            FirebaseMessaging messaging;
            messaging = FirebaseMessaging.getInstance();
            Task<String> tokenTask;
            tokenTask = messaging.getToken();
            // The token fetch completes asynchronously and its listener handles the token, so the
            // preferences below are written without waiting for it.
            tokenTask.addOnCompleteListener(new TokenFetchListener(appUtils, applicationContext));
            Intrinsics.checkNotNullExpressionValue(loginData, "response");
            SharedPreferences sharedPreferences = loginActivity.sharedPref;
            String sharedPrefField = "sharedPref";
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException(sharedPrefField);
                throw null;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
            // isActive marks a stored session, and settingNotification starts enabled for every
            // successful login.
            edit.putBoolean("isActive", true);
            edit.putString("account", loginData.account);
            String usernameField = "username";
            String username = loginActivity.username;
            if (username != null) {
                edit.putString("user", username);
                String password = loginActivity.password;
                if (password != null) {
                    edit.putString("password", password);
                    edit.putString("user_description", loginData.description);
                    edit.putBoolean("settingNotification", true);
                    // apply stages all the keys at once and writes them in the background.
                    // onLoginSuccess is called only after every key has been put.
                    edit.apply();
                    loginActivity.onLoginSuccess();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("password");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(usernameField);
            throw null;
        }
    }
}

/*
 * Switch handler that reports the notification setting to the server and then saves the dialog's
 * settings. It reads the saved token and the account and user values from the login store through
 * the fragment's AppUtils, builds a JSON body with the switch state, sends it with requestToken
 * and leaves the reply to LogCallback.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.setting.listener;

import android.content.Context;
import android.widget.CompoundButton;

import com.belranix.vyrtrack.view.ui.fragment.dialog.setting.SettingDialogFragment;

import app.util.AppUtils;
import app.util.LogCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingNotificationListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingDialogFragment fragment;

    public SettingNotificationListener(SettingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            SettingDialogFragment.Companion companion = SettingDialogFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The server gets text, not a boolean: checked sends "1", unchecked sends "0".
            String availableFor = isChecked ? "1" : "0";
            AppUtils appUtils1 = fragment.function;
            // Each of function and appContext is checked where it is read; whichever is unset
            // raises UninitializedPropertyAccessException naming that property, before anything is
            // sent.
            if (appUtils1 != null) {
                Context context = fragment.appContext;
                if (context != null) {
                    String token = appUtils1.getLoginValue(context, "KEY_SAVED_TOKEN");
                    AppUtils appUtils2 = fragment.function;
                    if (appUtils2 != null) {
                        Context context2 = fragment.appContext;
                        if (context2 != null) {
                            Intrinsics.checkNotNullParameter(availableFor, "status");
                            Intrinsics.checkNotNullParameter(context2, "appContext");
                            Intrinsics.checkNotNullParameter(token, "token");
                            // The body has five fields: type fixed to notification, account, user,
                            // the saved token and the status text.
                            JSONObject params = new JSONObject();
                            params.put("type", "notification");
                            params.put("account", appUtils2.getLoginValue(context2, "account"));
                            params.put("user", appUtils2.getLoginValue(context2, "user"));
                            params.put("token", token);
                            params.put("status", availableFor);
                            appUtils2.httpClient.requestToken(context2, params, new LogCallback());
                            // saveSettings is called as soon as requestToken returns, whatever the
                            // server later replies; if a put fails, neither the request nor the
                            // save happens.
                            fragment.saveSettings();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("function");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("function");
            throw null;
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, which onCheckedChanged cannot
            // declare, so it is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

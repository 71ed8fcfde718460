/*
 * Handles completion of an asynchronous FCM registration token fetch. A failed task is logged as a
 * warning with its exception and otherwise ignored. A successful one compares the new token with
 * the value saved under KEY_SAVED_TOKEN and, if they differ, saves it and calls syncLoginData with
 * it.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TokenFetchListener implements OnCompleteListener {
    public final AppUtils service;
    public final Context appContext;

    public TokenFetchListener(AppUtils appUtils, Context context) {
        this.service = appUtils;
        this.appContext = context;
    }

    @Override
    public final void onComplete(Task task) {
        AppUtils service = this.service;
        Context appContext = this.appContext;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(appContext, "$appContext");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Log.w("Function", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // equalsIgnoreCase treats tokens that differ only in letter case as equal, so such tokens
        // are neither stored nor synced.
        String savedToken = service.getLoginValue(appContext, "KEY_SAVED_TOKEN");
        String token = (String) task.getResult();
        Log.d("Function", "Token Obtenido");
        // Store and sync the token only when it differs from the saved one
        if (!savedToken.equalsIgnoreCase(token)) {
            // A null result fails the comparison above and then throws here.
            Intrinsics.checkNotNullExpressionValue(token, "token");
            // The token is saved before syncing, so a later completion with the same token
            // compares equal and is skipped.
            service.putPref(appContext, "string", "KEY_SAVED_TOKEN", token);
            service.syncLoginData(appContext, token);
            return;
        }
        Log.d("Function", "El token obtenido es identico al almacenado");
    }
}

/*
 * Logs the outcome of a token result callback at debug level under the tag Function, prefixing the
 * token data on success and the status text on error.
 */
package app.util;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.TokenData;

import kotlin.jvm.internal.Intrinsics;

public final class LogCallback implements ResultCallback {
    @Override
    public void onSuccess(Object obj) {
        // Throws ClassCastException if the result is not TokenData.
        TokenData tokenData = (TokenData) obj;
        Intrinsics.checkNotNullParameter(tokenData, "result");
        Log.d("Function", Intrinsics.stringPlus("TAG: onSuccess: ", tokenData));
    }

    @Override
    public void onError(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        Log.d("Function", Intrinsics.stringPlus("TAG: onFailed: ", status));
    }
}

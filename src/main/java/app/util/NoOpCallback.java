/*
 * Accepts a token result and drops it; both methods only check their argument.
 */
package app.util;

import app.callback.ResultCallback;
import app.model.TokenData;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpCallback implements ResultCallback {
    @Override
    public void onSuccess(Object obj) {
        // A result that is null or not TokenData still throws.
        Intrinsics.checkNotNullParameter((TokenData) obj, "result");
    }

    @Override
    public void onError(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
    }
}

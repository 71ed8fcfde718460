package app.util;

import app.callback.ResultCallback;
import app.model.TokenData;

import f.k.b.Intrinsics;

public final class NoOpCallback implements ResultCallback {
    @Override
    public void onSuccess(Object obj) {
        Intrinsics.e((TokenData) obj, "result");
    }

    @Override
    public void onError(String status) {
        Intrinsics.e(status, "status");
    }
}

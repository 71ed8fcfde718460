package app.util;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.TokenData;

import f.k.b.Intrinsics;

public final class LogCallback implements ResultCallback {
    @Override
    public void onSuccess(Object obj) {
        TokenData tokenData = (TokenData) obj;
        Intrinsics.e(tokenData, "result");
        Log.d("Function", Intrinsics.i("TAG: onSuccess: ", tokenData));
    }

    @Override
    public void onError(String status) {
        Intrinsics.e(status, "status");
        Log.d("Function", Intrinsics.i("TAG: onFailed: ", status));
    }
}

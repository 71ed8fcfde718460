/*
 * Starts the token request. It places a form POST on the shared request queue, pairing a response
 * listener that receives the parameters with an error listener. Both report back through the same
 * callback. The call returns at once, and the result arrives later through that callback.
 */
package app.data.remote;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.callback.ResultCallback;
import app.model.TokenData;

public final class TokenService {
    public final void requestToken(Context appContext, JSONObject params, ResultCallback<TokenData> callback) {
        Log.d("LOG - TokenService... ", Intrinsics.stringPlus("URL: ", "https://www.tracking-service.example/api/Config/getAndroidToken.php"));
        RequestQueue requestQueue = RequestQueueHolder.get(appContext);
        TokenResponseListener tokenResponseListener = new TokenResponseListener(params, callback);
        TokenErrorListener tokenErrorListener = new TokenErrorListener(callback);
        Request tokenRequest = new TokenRequest(params, "https://www.tracking-service.example/api/Config/getAndroidToken.php", tokenResponseListener, tokenErrorListener);
        // A 60000 ms initial timeout, one retry and a backoff multiplier of 1.0. Because Volley
        // adds timeout × multiplier on each retry, the retry waits up to 120000 ms.
        tokenRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        requestQueue.add(tokenRequest);
    }
}

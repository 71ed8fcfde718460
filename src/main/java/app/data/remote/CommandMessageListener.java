/*
 * Handles a command-message reply whose JSON carries "status" and "msg": "OK" sends the message
 * text to onSuccess, any other status sends it to onError.
 */
package app.data.remote;

import android.util.Log;

import com.android.volley.Response;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;

public final class CommandMessageListener implements Response.Listener {
    public final ResultCallback callback;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Log.d("LOG - CommandsService..", Intrinsics.stringPlus("Response: ", str));
        try {
            JSONObject objResponse = new JSONObject(str);
            String status = objResponse.getString("status");
            if (Intrinsics.areEqual(status, "OK")) {
                ResultCallback resultCallback = this.callback;
                String msg = objResponse.getString("msg");
                resultCallback.onSuccess(msg);
                return;
            }
            ResultCallback errorCallback = this.callback;
            // "msg" is required on both paths; if it is absent, getString throws and the caller
            // gets "error_exception" instead of the server's text.
            String errorMsg = objResponse.getString("msg");
            errorCallback.onError(errorMsg);
        } catch (JSONException e) {
            this.callback.onError("error_exception");
        }
    }

    public CommandMessageListener(ResultCallback callback) {
        this.callback = callback;
    }
}

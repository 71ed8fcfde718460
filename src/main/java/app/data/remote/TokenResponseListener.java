/*
 * Parses the token reply. Status "OK" yields a TokenData of status and msg for onSuccess, and any
 * other status passes msg to onError. A JSON failure or missing key gives "error_exception".
 * params serves only the log line.
 */
package app.data.remote;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.TokenData;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponseListener implements Response.Listener<String> {
    public final JSONObject params;
    public final ResultCallback<TokenData> callback;

    public TokenResponseListener(JSONObject params, ResultCallback<TokenData> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.d("LOG - TokenService... ", "Params: " + params);
        Log.d("LOG - TokenService... ", "Response: " + response);

        try {
            JSONObject objResponse = new JSONObject(response);
            String status = objResponse.getString("status");
            // For example, {"status":"FAIL","msg":"x"} calls onError("x"). A reply of
            // {"status":"FAIL"} with no msg makes getString throw and reports "error_exception".
            switch (status) {
                case "OK": {
                    TokenData loginData = new TokenData(
                            objResponse.getString("status"),
                            objResponse.getString("msg")
                    );
                    callback.onSuccess(loginData);
                    break;
                }
                default:
                    callback.onError(objResponse.getString("msg"));
                    break;
            }
        } catch (JSONException e) {
            callback.onError("error_exception");
        }
    }
}

/*
 * Parses the login reply. Status "OK" becomes a LoginData built from status, msg, description and
 * account and is handed to onSuccess. Any other status sends the server's msg to onError. params
 * is only logged.
 */
package app.data.remote;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.LoginData;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String> {
    public final JSONObject params;
    public final ResultCallback<LoginData> callback;

    public LoginResponseListener(JSONObject params, ResultCallback<LoginData> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.d("LOG - LoginService... ", "Params: " + params);
        Log.d("LOG - LoginService... ", "Response: " + response);

        // A reply that is not JSON, or lacks a key read on the path taken, throws JSONException
        // and is reported as "error_exception".
        try {
            JSONObject objResponse = new JSONObject(response);
            String status = objResponse.getString("status");
            switch (status) {
                case "OK": {
                    // The status passed here is always "OK", because this branch runs only for
                    // that value.
                    LoginData loginData = new LoginData(
                            objResponse.getString("status"),
                            objResponse.getString("msg"),
                            objResponse.getString("description"),
                            objResponse.getString("account")
                    );
                    callback.onSuccess(loginData);
                    break;
                }
                default: {
                    callback.onError(objResponse.getString("msg"));
                    break;
                }
            }
        } catch (JSONException e) {
            callback.onError("error_exception");
        }
    }
}

/*
 * Parses a share-location reply. Status "OK" yields a ShareLocationData of status, msg and url for
 * onSuccess, and other statuses pass msg to onError. Bad JSON or a missing key gives
 * "error_exception". params is used only for logging.
 */
package app.data.remote;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.ShareLocationData;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlResponseListener implements Response.Listener<String> {
    public final JSONObject params;
    public final ResultCallback<ShareLocationData> callback;

    public UrlResponseListener(JSONObject params, ResultCallback<ShareLocationData> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.d("LOG - LoginService... ", "Params: " + params);
        Log.d("LOG - LoginService... ", "Response: " + response);

        try {
            JSONObject objResponse = new JSONObject(response);
            String status = objResponse.getString("status");
            switch (status) {
                case "OK": {
                    // All three keys are required here, so an "OK" reply without url fails as
                    // "error_exception" instead of succeeding with an empty link.
                    ShareLocationData loginData = new ShareLocationData(
                            objResponse.getString("status"),
                            objResponse.getString("msg"),
                            objResponse.getString("url")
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

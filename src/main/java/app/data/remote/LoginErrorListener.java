/*
 * Maps any Volley failure of the login request to the fixed code "error_response" on the callback,
 * without passing on the VolleyError.
 */
package app.data.remote;

import app.callback.ResultCallback;
import app.model.LoginData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginErrorListener implements Response.ErrorListener {
    public final ResultCallback<LoginData> callback;

    public LoginErrorListener(ResultCallback<LoginData> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError("error_response");
    }

}

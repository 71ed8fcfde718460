/*
 * Adapts a Volley network failure on the alert request into the app callback: every VolleyError,
 * whatever its cause, becomes the fixed code "error_response".
 */
package app.data.remote;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.callback.ResultCallback;

public final class AlertErrorListener implements Response.ErrorListener {
    public final ResultCallback callback;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.onError("error_response");
    }

    public AlertErrorListener(ResultCallback callback) {
        this.callback = callback;
    }
}

/*
 * Reports any Volley failure of the share-location request as "error_response" on the callback.
 * The VolleyError is not passed along.
 */
package app.data.remote;

import app.callback.ResultCallback;
import app.model.ShareLocationData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UrlErrorListener implements Response.ErrorListener {
    public final ResultCallback<ShareLocationData> callback;

    public UrlErrorListener(ResultCallback<ShareLocationData> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError("error_response");
    }

}

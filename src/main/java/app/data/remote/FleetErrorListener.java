/*
 * Turns any Volley failure of a fleet-list request into the fixed code "error_response" on the
 * callback. The VolleyError itself is not passed on.
 */
package app.data.remote;

import app.callback.ResultCallback;
import app.model.FleetData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

public final class FleetErrorListener implements Response.ErrorListener {
    public final ResultCallback<List<FleetData>> callback;

    public FleetErrorListener(ResultCallback<List<FleetData>> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError("error_response");
    }

}

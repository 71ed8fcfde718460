/*
 * Turns any Volley failure into callback.onError("error_response"); the VolleyError and its
 * details are dropped, so callers cannot tell one failure from another.
 */
package app.data.remote;

import app.callback.ResultCallback;
import app.model.TokenData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TokenErrorListener implements Response.ErrorListener {
    public final ResultCallback<TokenData> callback;

    public TokenErrorListener(ResultCallback<TokenData> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError("error_response");
    }

}

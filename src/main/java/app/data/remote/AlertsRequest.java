/*
 * A Volley string request that POSTs the account, user and password to the given url as form
 * fields; the response body reaches listener as a String, and failures reach errorListener.
 */
package app.data.remote;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AlertsRequest extends StringRequest {
    public final String account;
    public final String user;
    public final String password;

    public AlertsRequest(
            String account,
            String user,
            String password,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener
    ) {
        super(
                Method.POST,
                url,
                listener,
                errorListener
        );
        this.account = account;
        this.user = user;
        this.password = password;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new map is built on every call, so headers cannot be added from outside.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley form-encodes this map into the POST body; format is always sent as "1" beside the
        // three credential fields, which go in as the fields hold them.
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("user", user);
        params.put("password", password);
        params.put("format", "1");
        return params;
    }
}

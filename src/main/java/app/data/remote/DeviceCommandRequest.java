/*
 * Volley POST request that sends a command to one device. The constructor stores the credentials,
 * device id and command. Volley later calls getParams to URL-encode them into the body and
 * getHeaders for the Content-Type header. The reply string goes to the listener and failures go to
 * the error listener.
 */
package app.data.remote;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DeviceCommandRequest extends StringRequest {
    public final String account;
    public final String user;
    public final String password;
    public final String device;
    public final String command;

    public DeviceCommandRequest(
            String account,
            String user,
            String password,
            String device,
            String command,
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
        this.device = device;
        this.command = command;
    }

    /**
     * Returns a new map on each call that holds only the form Content-Type, which matches the
     * URL-encoded body Volley builds from getParams.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("user", user);
        params.put("password", password);
        params.put("device", device);
        params.put("command", command);
        return params;
    }
}

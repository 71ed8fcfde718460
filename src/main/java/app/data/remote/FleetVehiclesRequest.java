/*
 * POST request for the vehicles of one fleet. It stores the login fields and the caller's JSON
 * params. getParams builds the form body from the credentials plus the fleet and format values
 * copied out of params.
 */
package app.data.remote;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FleetVehiclesRequest extends StringRequest {
    public final String account;
    public final String user;
    public final String password;
    public final JSONObject params;

    public FleetVehiclesRequest(
            String account,
            String user,
            String password,
            JSONObject params,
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
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // A missing fleet or format key makes getString throw. sneakyThrow lets that JSONException
        // leave getParams unchecked, because the overridden signature cannot declare it.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("account", account);
            params.put("user", user);
            params.put("password", password);
            // this.params is the stored JSON object, while the local map named params shadows it
            // inside this block.
            params.put("fleet", this.params.getString("fleet"));
            params.put("format", this.params.getString("format"));
            return params;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

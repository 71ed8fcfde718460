/*
 * Builds a form-encoded POST for login. The body is taken from three keys of the stored JSON:
 * "account", "user" and "password". Volley asks for getParams when it encodes the body, so a
 * missing key surfaces only then, as the rethrown RuntimeException. Extra keys in the JSON are not
 * sent.
 */
package app.data.remote;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequest extends StringRequest {
    public final JSONObject params;

    @Override
    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // getParams() cannot declare the checked JSONException, so it is passed on unchecked
        try {
            String account = this.params.getString("account");
            hashMap.put("account", account);
            String user = this.params.getString("user");
            hashMap.put("user", user);
            String password = this.params.getString("password");
            hashMap.put("password", password);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return hashMap;
    }

    public LoginRequest(JSONObject params, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        // Sets the form content type explicitly for this request.
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
}

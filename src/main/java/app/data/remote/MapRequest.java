/*
 * Sends a POST whose form fields come from the top-level entries of a JSON object, with a form
 * content-type header. Volley encodes the map returned by getParams.
 */
package app.data.remote;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MapRequest extends StringRequest {
    public final JSONObject params;

    @Override
    public Map<String, String> getParams() {
        // Gson rebuilds the map from the JSON text using the String-valued type token, so each
        // top-level key becomes a form field name.
        Type type = new MapTypeToken().getType();
        Object result = new Gson().fromJson(this.params.toString(), type);
        return (Map) result;
    }

    public MapRequest(JSONObject params, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
}

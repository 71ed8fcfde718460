/*
 * POST request whose form body comes from any flat JSON object. getParams converts the stored
 * params into a string map through Gson and returns it for Volley to URL-encode. getHeaders marks
 * the body as form data.
 */
package app.data.remote;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DevicesRequest extends StringRequest {
    public final JSONObject params;

    public DevicesRequest(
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
        // The type from MapTypeToken tells Gson which map to build from params.toString(). The
        // conversion runs on every call, so changes made to the shared JSONObject before sending
        // show up in the body.
        Type hashMapType = new MapTypeToken().getType();
        Map<String, String> requestParams = new Gson().fromJson(
                params.toString(),
                hashMapType
        );
        // The password is left out of the log
        Map<String, String> loggedParams = new HashMap<>(requestParams);
        loggedParams.remove("password");
        Log.d("LOG - DeviceService... ", "getDevices Params: " + loggedParams);
        return requestParams;
    }
}

/*
 * Fetches vehicle data for the stored login. getDevices adds the saved account, user and password,
 * plus format "1", to the caller's JSON params and wraps them in a DevicesRequest POST. It then
 * adds that request to the queue from RequestQueueHolder. The reply goes to a
 * DeviceResponseListener and failures to a DeviceErrorListener, both built with the callback here.
 * The method returns at once and results arrive later.
 */
package app.data.remote;

import android.content.Context;
import android.util.Log;

import app.callback.ResultCallback;
import app.model.DeviceData;
import app.util.AppUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceService {

    public final AppUtils prefs = new AppUtils();

    public final void getDevices(
            Context appContext,
            JSONObject params,
            ResultCallback<List<DeviceData>> callback
    ) {
        ArrayList<DeviceData> items = new ArrayList<>();
        Log.d("LOG - DeviceService... ", "getDevices: " + params);
        String account = prefs.getLoginValue(appContext, "account");
        String user = prefs.getLoginValue(appContext, "user");
        String password = prefs.getLoginValue(appContext, "password");

        // put writes into the caller's JSONObject, so after this call that object also carries the
        // credentials and format. A JSONException is rethrown unchecked through sneakyThrow.
        try {
            params.put("account", account);
            params.put("user", user);
            params.put("password", password);
            params.put("format", "1");
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        String requestURL = "https://www.tracking.example/api/getDataVehicle.php";
        Log.d("LOG - DeviceService... ", "URL: " + requestURL);

        RequestQueue requestQueue = RequestQueueHolder.get(appContext);
        DeviceResponseListener responseListener = new DeviceResponseListener(params, items, callback);
        DeviceErrorListener errorListener = new DeviceErrorListener(callback);

        StringRequest request = new DevicesRequest(
                params,
                requestURL,
                responseListener,
                errorListener
        );

        // Set the retry policy
        int socketTimeout = 60000; //60 seconds
        // Each attempt waits up to 60000 ms. With Volley's default single retry and backoff
        // multiplier 1, the retry timeout grows to 60000 + 60000 × 1 = 120000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Starts the fleet-vehicles fetch. getFleetVehicles reads the stored account, user and password,
 * builds a FleetVehiclesRequest with the caller's params, and adds it to the queue from
 * RequestQueueHolder. FleetVehiclesListener fills the new items list and reports to the callback.
 * Failures go to a ShareErrorListener built with that callback. Unlike the device fetch, the
 * caller's params object is not modified.
 */
package app.data.remote;

import android.content.Context;
import android.util.Log;

import app.callback.ResultCallback;
import app.model.FleetDevicesData;
import app.util.AppUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class FleetVehiclesService {

    public final AppUtils prefs = new AppUtils();

    public final void getFleetVehicles(
            Context appContext,
            JSONObject params,
            ResultCallback<List<FleetDevicesData>> callback
    ) {
        ArrayList<FleetDevicesData> items = new ArrayList<>();

        String account = prefs.getLoginValue(appContext, "account");
        String user = prefs.getLoginValue(appContext, "user");
        String password = prefs.getLoginValue(appContext, "password");

        String requestURL = "https://www.tracking.example/api/getDataFleet.php";
        Log.d("LOG - FleetVehiclesService...", "URL: " + requestURL);

        RequestQueue requestQueue = RequestQueueHolder.get(appContext);
        FleetVehiclesListener responseListener = new FleetVehiclesListener(params, items, callback);
        ShareErrorListener errorListener = new ShareErrorListener(callback);

        StringRequest request = new FleetVehiclesRequest(
                account,
                user,
                password,
                params,
                requestURL,
                responseListener,
                errorListener
        );

        // Set the retry policy
        int socketTimeout = 60000; //60 seconds
        // Allows 60000 ms per attempt with Volley's default retry count and backoff multiplier.
        // With one retry at multiplier 1, the second attempt may wait 120000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }
}

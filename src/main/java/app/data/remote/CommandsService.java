/*
 * Reads the saved login account, user and password through AppUtils and queues one DeviceRequest
 * per call on the shared Volley queue; the result goes to the given callback through the two
 * listeners.
 */
package app.data.remote;

import android.content.Context;
import android.util.Log;

import app.callback.ResultCallback;
import app.util.AppUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

public final class CommandsService {
    public final AppUtils helper = new AppUtils();

    /** Asks for the commands the device takes (getCommandsVehicle.php, named after sendCommandVehicle.php). */
    public final void getCommands(String device, Context appContext, ResultCallback callback) {
        String account = helper.getLoginValue(appContext, "account");
        String user = helper.getLoginValue(appContext, "user");
        String password = helper.getLoginValue(appContext, "password");
        String url = "https://www.fleet-tracker.example/api/getCommandsVehicle.php";
        Log.d("LOG - CommandsService..", "URL: " + url);
        Request<String> request = new DeviceRequest(account, user, password, device, url,
                new CommandsResponseListener(new ArrayList<>(), callback), new CommandErrorListener(callback));
        // The first attempt times out at 60 s and one retry is allowed; with a multiplier of 1.0
        // Volley adds the current timeout to itself, so the retry waits 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        RequestQueueHolder.get(appContext).add(request);
    }
}

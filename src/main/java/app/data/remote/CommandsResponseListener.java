/*
 * Parses the command-list reply into DeviceCommandsData objects, each a name and description pair.
 * An "OK" status fills the caller-supplied list from "items" and passes it to onSuccess. Any other
 * status forwards the server's "msg" text to onError. Malformed JSON or a missing key ends in
 * "error_exception".
 */
package app.data.remote;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;
import app.model.DeviceCommandsData;

public final class CommandsResponseListener implements Response.Listener {
    public final ArrayList<DeviceCommandsData> items;
    public final ResultCallback<ArrayList<DeviceCommandsData>> callback;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Log.d("LOG - CommandsService..", Intrinsics.stringPlus("Response: ", str));
        try {
            JSONObject objResponse = new JSONObject(str);
            String status = objResponse.getString("status");
            if (Intrinsics.areEqual(status, "OK")) {
                JSONArray arrayItems = objResponse.getJSONArray("items");
                int i = 0;
                int length = arrayItems.length();
                // An empty "items" array skips the loop and still reports success with the list as
                // given; otherwise each index from 0 to length−1 is read once.
                if (length > 0) {
                    while (true) {
                        int next = i + 1;
                        JSONObject item = arrayItems.getJSONObject(i);
                        // Both keys are mandatory; a missing one aborts the remaining items and
                        // reports "error_exception", leaving earlier entries in the list.
                        String name = item.getString("name");
                        String description = item.getString("description");
                        DeviceCommandsData deviceCommandsData = new DeviceCommandsData(name, description);
                        ArrayList<DeviceCommandsData> arrayList = this.items;
                        arrayList.add(deviceCommandsData);
                        if (next >= length) {
                            break;
                        }
                        i = next;
                    }
                }
                this.callback.onSuccess(this.items);
                return;
            }
            // A failure status must still carry "msg", or the lookup throws and the generic
            // "error_exception" code is reported instead.
            ResultCallback<ArrayList<DeviceCommandsData>> resultCallback = this.callback;
            String msg = objResponse.getString("msg");
            resultCallback.onError(msg);
        } catch (JSONException e) {
            this.callback.onError("error_exception");
        }
    }

    public CommandsResponseListener(ArrayList<DeviceCommandsData> items, ResultCallback<ArrayList<DeviceCommandsData>> callback) {
        this.items = items;
        this.callback = callback;
    }
}

/*
 * Parses the fleet-groups reply, with the JSON status choosing the path. For "OK", each element of
 * items becomes a FleetData, is appended to the list given at construction, and that list is then
 * passed to onSuccess. Any other status gives "error_data", and malformed JSON or a missing key
 * gives "error_exception".
 */
package app.data.remote;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.FleetData;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FleetGroupsListener implements Response.Listener<String> {
    public final ArrayList<FleetData> items;
    public final ResultCallback<List<FleetData>> callback;

    public FleetGroupsListener(ArrayList<FleetData> items, ResultCallback<List<FleetData>> callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.d("LOG - FleetService... ", "Response: " + response);

        try {
            JSONObject objResponse = new JSONObject(response);
            String status = objResponse.getString("status");

            switch (status) {
                case "OK": {
                    JSONArray arrayFleets = objResponse.getJSONArray("items");
                    // An empty items array still reaches onSuccess, with an empty list. If an
                    // element lacks id, desc or deviceCount, the entries already added stay in the
                    // list while the callback receives "error_exception".
                    for (int i = 0; i < arrayFleets.length(); i++) {
                        JSONObject item = arrayFleets.getJSONObject(i);
                        String id = item.getString("id");
                        String desc = item.getString("desc");
                        String deviceCount = item.getString("deviceCount");
                        FleetData realFleetItem = new FleetData(id, desc, deviceCount);
                        items.add(realFleetItem);
                    }
                    callback.onSuccess(items);
                    break;
                }
                default: {
                    callback.onError("error_data");
                    break;
                }
            }
        } catch (JSONException e) {
            callback.onError("error_exception");
        }
    }
}

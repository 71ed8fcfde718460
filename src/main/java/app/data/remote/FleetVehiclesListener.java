/*
 * Parses the fleet-vehicles reply into FleetDevicesData entries. With status "OK", every element
 * of items is read field by field, added to the list shared with the caller, and that list goes to
 * onSuccess. Any other status passes the server's msg to onError. params is held only for the log
 * line.
 */
package app.data.remote;

import android.util.Log;

import app.callback.ResultCallback;
import app.model.FleetDevicesData;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FleetVehiclesListener implements Response.Listener<String> {
    public final JSONObject params;
    public final ArrayList<FleetDevicesData> items;
    public final ResultCallback<List<FleetDevicesData>> callback;

    public FleetVehiclesListener(
            JSONObject params,
            ArrayList<FleetDevicesData> items,
            ResultCallback<List<FleetDevicesData>> callback
    ) {
        this.params = params;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.d("LOG - FleetVehiclesService...", "Params: " + params);
        Log.d("LOG - FleetVehiclesService...", "Response: " + response);
        // Any JSONException, whether from text that is not JSON, a missing required key or a
        // missing msg, ends in "error_exception". Entries added before the failure remain in
        // items.
        try {
            JSONObject objResponse = new JSONObject(response);
            if ("OK".equals(objResponse.getString("status"))) {
                JSONArray arrayItems = objResponse.getJSONArray("items");
                for (int i = 0; i < arrayItems.length(); i++) {
                    // Every field except the two flags below is required through getString, which
                    // also returns numbers as text. For example, latitude 19.43 arrives as the
                    // string "19.43".
                    JSONObject item = arrayItems.getJSONObject(i);
                    String deviceId = item.getString("deviceId");
                    String deviceDesc = item.getString("deviceDesc");
                    String latitude = item.getString("latitude");
                    String longitude = item.getString("longitude");
                    String altitude = item.getString("altitude");
                    String heading = item.getString("heading");
                    String address = item.getString("address");
                    String speed = item.getString("speed");
                    String speedUnits = item.getString("speed_units");
                    String timestamp = item.getString("timestamp");
                    String timestampDate = item.getString("timestamp_date");
                    String timestampTime = item.getString("timestamp_time");
                    String estado = item.getString("estado");
                    String battery = item.getString("battery");
                    String odometer = item.getString("odometer");
                    String odometerUnits = item.getString("odometer_units");
                    String number = item.getString("number");

                    // Both flags are optional and default to false when the key is absent. When
                    // present, getBoolean must be able to read the value as a boolean, or the
                    // whole reply fails with "error_exception".
                    boolean isExcessSpeed = item.has("is_excess_speed")
                            ? item.getBoolean("is_excess_speed")
                            : false;

                    boolean ignitionStatus = item.has("ignition_status")
                            ? item.getBoolean("ignition_status")
                            : false;
                    String temperatureSensor = item.getString("temperature_sensor");
                    String temperatureUnits = item.getString("temperature_units");
                    String relative = item.getString("relative");
                    String vehicleType = item.getString("vehicleType");

                    // The 23 arguments are positional, so their order must match the
                    // FleetDevicesData constructor. Swapping two strings, such as latitude and
                    // longitude, still compiles but mixes up the fields.
                    FleetDevicesData realData = new FleetDevicesData(
                            deviceId, deviceDesc, latitude, longitude, altitude,
                            heading, address, speed, speedUnits,
                            timestamp, timestampDate, timestampTime, estado, battery, odometer,
                            odometerUnits, number, isExcessSpeed,
                            ignitionStatus, temperatureSensor, temperatureUnits, relative, vehicleType
                    );

                    items.add(realData);
                }
                // The same list object given to the constructor is passed back, so a caller that
                // reuses it sees new entries appended after its earlier contents.
                callback.onSuccess(items);
            } else {
                callback.onError(objResponse.getString("msg"));
            }
        } catch (JSONException e) {
            callback.onError("error_exception");
        }
    }
}

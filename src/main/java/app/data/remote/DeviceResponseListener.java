/*
 * Converts the device service's JSON reply into DeviceData records for the callback. The request
 * parameters are kept only so they can be logged next to the response. An "OK" status appends one
 * record per element of "items" to the caller's list and passes it to onSuccess. Other statuses
 * forward the server's "msg" to onError. Any JSONException, such as a missing mandatory key,
 * yields "error_exception".
 */
package app.data.remote;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;
import app.model.DeviceData;

public final class DeviceResponseListener implements Response.Listener {
    /**
     * Never sent or parsed here; used solely for the debug log line.
     */
    public final JSONObject params;
    public final ArrayList<DeviceData> items;
    public final ResultCallback<List<DeviceData>> callback;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Log.d("LOG - DeviceService... ", Intrinsics.stringPlus("Params: ", this.params));
        Log.d("LOG - DeviceService... ", Intrinsics.stringPlus("Response: ", str));
        try {
            JSONObject objResponse = new JSONObject(str);
            String status = objResponse.getString("status");
            if (Intrinsics.areEqual(status, "OK")) {
                JSONArray arrayItems = objResponse.getJSONArray("items");
                int i = 0;
                int length = arrayItems.length();
                // For an empty array the loop is skipped and success is reported with the list
                // unchanged; for length 2 the loop reads items 0 and 1, then stops when next
                // equals 2.
                if (length > 0) {
                    while (true) {
                        int next = i + 1;
                        JSONObject item = arrayItems.getJSONObject(i);
                        // All string fields are mandatory: getString throws for any absent key,
                        // aborting the remaining items while those already added remain in the
                        // list.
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
                        String temperatureSensor = item.getString("temperature_sensor");
                        String temperatureUnits = item.getString("temperature_units");
                        String odometer = item.getString("odometer");
                        String odometerUnits = item.getString("odometer_units");
                        // The two flags are optional and default to false when absent; when
                        // present, getBoolean accepts a JSON boolean or the strings
                        // "true"/"false", and anything else throws.
                        boolean isExcessSpeed = item.has("is_excess_speed") ? item.getBoolean("is_excess_speed") : false;
                        boolean ignitionStatus = item.has("ignition_status") ? item.getBoolean("ignition_status") : false;
                        String relative = item.getString("relative");
                        String number = item.getString("number");
                        String vehicleType = item.getString("vehicleType");
                        DeviceData deviceData = new DeviceData(latitude, longitude, altitude, heading, address, speed, speedUnits, timestamp, timestampDate, timestampTime, estado, battery, temperatureSensor, temperatureUnits, odometer, odometerUnits, isExcessSpeed, ignitionStatus, relative, number, vehicleType);
                        ArrayList<DeviceData> arrayList = this.items;
                        arrayList.add(deviceData);
                        if (next >= length) {
                            break;
                        }
                        i = next;
                    }
                }
                this.callback.onSuccess(this.items);
                return;
            }
            // A non-OK reply without "msg" makes getString throw, so the caller sees
            // "error_exception" rather than a server message.
            ResultCallback<List<DeviceData>> resultCallback = this.callback;
            String msg = objResponse.getString("msg");
            resultCallback.onError(msg);
        } catch (JSONException e) {
            this.callback.onError("error_exception");
        }
    }

    public DeviceResponseListener(JSONObject params, ArrayList<DeviceData> items, ResultCallback<List<DeviceData>> callback) {
        this.params = params;
        this.items = items;
        this.callback = callback;
    }
}

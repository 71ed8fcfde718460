/*
 * Parses the alert service's JSON reply into AlertData objects and hands them to the callback.
 * Volley calls onResponse with the raw body. A top-level "status" of "OK" leads to the "items"
 * array being read into the caller-supplied list and reported through onSuccess. Any other status
 * reports "error_data", and any parsing failure reports "error_exception". The callback is invoked
 * exactly once per response.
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
import app.model.AlertData;

public final class AlertsResponseListener implements Response.Listener {
    /**
     * Owned by the caller and only appended to, never cleared, so passing the same list for a
     * second response would add the new alerts after the old ones.
     */
    public final ArrayList<AlertData> items;
    public final ResultCallback<ArrayList<AlertData>> callback;

    @Override
    public final void onResponse(Object obj) {
        // The listener is raw-typed, so the body is assumed to be a String; another type throws
        // ClassCastException, which the JSONException handler does not catch.
        String str = (String) obj;
        Log.d("LOG - AlertService... ", Intrinsics.stringPlus("Response: ", str));
        try {
            JSONObject objResponse = new JSONObject(str);
            String status = objResponse.getString("status");
            if (Intrinsics.areEqual(status, "OK")) {
                JSONArray arrayItems = objResponse.getJSONArray("items");
                int i = 0;
                int length = arrayItems.length();
                // The guard skips the loop for an empty array, which still yields onSuccess with
                // the list unchanged; for length 3 the loop reads indices 0, 1 and 2 and breaks
                // when next reaches 3.
                if (length > 0) {
                    while (true) {
                        int next = i + 1;
                        JSONObject item = arrayItems.getJSONObject(i);
                        // Every field is mandatory: a missing key makes getString throw, so the
                        // whole response reports "error_exception", though alerts already appended
                        // stay in the list.
                        String accountID = item.getString("accountID");
                        String deviceID = item.getString("deviceID");
                        String ruleID = item.getString("ruleID");
                        String timestamp = item.getString("timestamp");
                        String statusCode = item.getString("statusCode");
                        String messageID = item.getString("messageID");
                        String priority = item.getString("priority");
                        String sender = item.getString("sender");
                        String recipients = item.getString("recipients");
                        String subject = item.getString("subject");
                        String message = item.getString("message");
                        String lastUpdateTime = item.getString("lastUpdateTime");
                        String creationTime = item.getString("creationTime");
                        String id = item.getString("id");
                        String licensePlate = item.getString("licensePlate");
                        String latitude = item.getString("latitude");
                        String longitude = item.getString("longitude");
                        String address = item.getString("address");
                        String timestampDate = item.getString("timestamp_date");
                        String timestampTime = item.getString("timestamp_time");
                        AlertData alertData = new AlertData(accountID, deviceID, ruleID, timestamp, statusCode, messageID, priority, sender, recipients, subject, message, lastUpdateTime, creationTime, id, licensePlate, latitude, longitude, address, timestampDate, timestampTime);
                        ArrayList<AlertData> arrayList = this.items;
                        arrayList.add(alertData);
                        if (next >= length) {
                            break;
                        }
                        i = next;
                    }
                }
                this.callback.onSuccess(this.items);
                return;
            }
            // Unlike the command and device listeners, a non-OK status does not read a "msg" field
            // and always reports the same code.
            this.callback.onError("error_data");
        } catch (JSONException e) {
            this.callback.onError("error_exception");
        }
    }

    public AlertsResponseListener(ArrayList<AlertData> items, ResultCallback<ArrayList<AlertData>> callback) {
        this.items = items;
        this.callback = callback;
    }
}

/*
 * Passes a tap on a history row to the owning adapter's DeviceHistoryListener through onPosition,
 * with the record and the position saved when the row was bound.
 */
package app.fleet.adapters;

import android.view.View;

import app.model.DeviceData;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryClickListener implements View.OnClickListener {
    public final DeviceHistoryAdapter owner;
    public final DeviceData deviceHistoryData;
    /**
     * Bound position; it goes stale if rows shift without rebinding.
     */
    public final int position;

    public DeviceHistoryClickListener(DeviceHistoryAdapter deviceHistoryAdapter, DeviceData deviceData, int position) {
        this.owner = deviceHistoryAdapter;
        this.deviceHistoryData = deviceData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DeviceHistoryAdapter deviceHistoryAdapter = this.owner;
        DeviceData deviceData = this.deviceHistoryData;
        int position = this.position;
        // Throws before calling back if the adapter or record reference is null.
        Intrinsics.checkNotNullParameter(deviceHistoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(deviceData, "$deviceHistoryData");
        deviceHistoryAdapter.listener.onPosition(deviceData, position);
    }
}

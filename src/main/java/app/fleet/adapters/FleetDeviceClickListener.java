/*
 * Hands a tap on a fleet device row to the listener returned by the owning FleetListAdapter. It
 * calls onSelect with the device data and its bound position.
 */
package app.fleet.adapters;

import android.view.View;

import app.model.FleetData;

import kotlin.jvm.internal.Intrinsics;

public final class FleetDeviceClickListener implements View.OnClickListener {
    public final FleetListAdapter owner;
    public final FleetData fleetDevices;
    public final int position;

    public FleetDeviceClickListener(FleetListAdapter fleetListAdapter, FleetData fleetData, int position) {
        this.owner = fleetListAdapter;
        this.fleetDevices = fleetData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FleetListAdapter fleetlistadapter = this.owner;
        FleetData fleetData = this.fleetDevices;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fleetlistadapter, "this$0");
        Intrinsics.checkNotNullParameter(fleetData, "$fleetDevices");
        // Null-checks both captured values first, then calls through the adapter's getter at tap
        // time.
        fleetlistadapter.getFleetListener().onSelect(fleetData, position);
    }
}

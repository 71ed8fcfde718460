/*
 * Click handler holding the adapter, one FleetDevicesData and its position; on click it passes the
 * data and position to onLocation of the adapter's DeviceActionListener.
 */
package app.fleet.adapters;

import android.view.View;

import app.model.FleetDevicesData;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationButtonListener implements View.OnClickListener {
    public final DeviceListAdapter owner;
    public final FleetDevicesData fleetDevices;
    public final int position;

    public DeviceLocationButtonListener(DeviceListAdapter devicelistadapter, FleetDevicesData fleetDevicesData, int position) {
        this.owner = devicelistadapter;
        this.fleetDevices = fleetDevicesData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter devicelistadapter = this.owner;
        FleetDevicesData fleetDevicesData = this.fleetDevices;
        // The index comes from construction time, not from the row's current place in the list.
        int position = this.position;
        // A null adapter or null data throws at these checks, before any listener call.
        Intrinsics.checkNotNullParameter(devicelistadapter, "this$0");
        Intrinsics.checkNotNullParameter(fleetDevicesData, "$fleetDevices");
        devicelistadapter.getDeviceListener().onLocation(fleetDevicesData, position);
    }
}

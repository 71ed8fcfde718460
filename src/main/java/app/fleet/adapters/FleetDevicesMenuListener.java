package app.fleet.adapters;

import android.view.View;

import app.model.FleetDevicesData;

import f.k.b.Intrinsics;

public final class FleetDevicesMenuListener implements View.OnClickListener {
    public final DeviceListAdapter owner;
    public final FleetDevicesData fleetDevices;
    public final int position;

    public FleetDevicesMenuListener(DeviceListAdapter devicelistadapter, FleetDevicesData fleetDevicesData, int position) {
        this.owner = devicelistadapter;
        this.fleetDevices = fleetDevicesData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter devicelistadapter = this.owner;
        FleetDevicesData fleetDevicesData = this.fleetDevices;
        int position = this.position;
        Intrinsics.e(devicelistadapter, "this$0");
        Intrinsics.e(fleetDevicesData, "$fleetDevices");
        devicelistadapter.listener.onDeviceMenu(fleetDevicesData, position);
    }
}

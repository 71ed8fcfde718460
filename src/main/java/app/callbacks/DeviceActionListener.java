/*
 * Three callbacks taking a FleetDevicesData and its position; the fleet button listeners call
 * them.
 */
package app.callbacks;

import app.model.FleetDevicesData;

public interface DeviceActionListener {
    public void onCommands(FleetDevicesData data, int position);
    public void onLocation(FleetDevicesData data, int position);
    public void onHistory(FleetDevicesData data, int position);
}

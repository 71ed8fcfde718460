/*
 * One callback taking a DeviceCommandsData and its int position.
 */
package app.callbacks;

import app.model.DeviceCommandsData;

public interface CommandListener {
    public void onCommand(DeviceCommandsData data, int position);
}

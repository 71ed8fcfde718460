/*
 * Sends a tap on a command row to the owning adapter's CommandListener, with the command and the
 * position stored when the row was bound.
 */
package app.fleet.adapters;

import android.view.View;

import app.model.DeviceCommandsData;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCommandClickListener implements View.OnClickListener {
    public final DeviceCommandAdapter owner;
    public final DeviceCommandsData deviceCommands;
    /**
     * Position at bind time, which can differ from the current one if rows move without a rebind.
     */
    public final int position;

    public DeviceCommandClickListener(DeviceCommandAdapter deviceCommandAdapter, DeviceCommandsData deviceCommandsData, int position) {
        this.owner = deviceCommandAdapter;
        this.deviceCommands = deviceCommandsData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DeviceCommandAdapter deviceCommandAdapter = this.owner;
        DeviceCommandsData deviceCommandsData = this.deviceCommands;
        int position = this.position;
        // Fails fast with an exception if the adapter or command was null, before the callback
        // runs.
        Intrinsics.checkNotNullParameter(deviceCommandAdapter, "this$0");
        Intrinsics.checkNotNullParameter(deviceCommandsData, "$deviceCommands");
        deviceCommandAdapter.listener.onCommand(deviceCommandsData, position);
    }
}

package app.callbacks;

import app.model.DeviceCommandsData;

public interface StatusListener {
    public void onStatus(DeviceCommandsData data, int position);
}

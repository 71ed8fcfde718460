/*
 * Single callback taking one DeviceData entry with its int position.
 */
package app.callbacks;

import app.model.DeviceData;

public interface DeviceHistoryListener {
    public void onPosition(DeviceData data, int position);
}

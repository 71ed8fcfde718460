package app.callbacks;

import app.model.DeviceData;

public interface ResultListener {
    public void onResult(DeviceData data, int position);
}

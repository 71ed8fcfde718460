package app.callbacks;

import app.model.FleetDevicesData;

public interface ErrorListener {
    public void onError(FleetDevicesData data, int position);
    public void onTimeout(FleetDevicesData data, int position);
    public void onFailure(FleetDevicesData data, int position);
}

package app.data.remote;

import app.util.AppUtils;

public final class DeviceHelperHolder {
    public final AppUtils helper = new AppUtils();
}

package app.data.remote;

import app.util.AppUtils;

public final class LoginHelperHolder {
    public final AppUtils helper = new AppUtils();
}

package app.data.remote;

import app.util.AppUtils;

public final class ApiHolder {

    public final AppUtils client = new AppUtils();
}

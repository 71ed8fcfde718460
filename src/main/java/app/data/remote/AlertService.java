/*
 * Only state is an AppUtils built with each instance; no methods.
 */
package app.data.remote;

import app.util.AppUtils;

public final class AlertService {
    public final AppUtils helper = new AppUtils();
}

/*
 * Carries one AppUtils instance, built per FleetService, and no methods.
 */
package app.data.remote;

import app.util.AppUtils;

public final class FleetService {

    public final AppUtils client = new AppUtils();
}

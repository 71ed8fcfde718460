/*
 * Callback contract receiving a fleet item and its list position.
 */
package app.callbacks;

import app.model.FleetData;

public interface SelectionListener {
    public void onSelect(FleetData data, int position);
}

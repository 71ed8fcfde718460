/*
 * Callback contract receiving an alert item and its list position.
 */
package app.callbacks;

import app.model.AlertData;

public interface ActionListener {
    public void onAction(AlertData data, int position);
}

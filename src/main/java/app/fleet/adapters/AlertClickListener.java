/*
 * Forwards a tap on one alert row to the adapter's action listener. It passes the alert and the
 * row position captured when the row was bound.
 */
package app.fleet.adapters;

import android.view.View;

import app.model.AlertData;

import kotlin.jvm.internal.Intrinsics;

public final class AlertClickListener implements View.OnClickListener {
    public final AlertListAdapter owner;
    public final AlertData alert;
    /**
     * Adapter position at bind time; it is not refreshed if rows shift without being rebound.
     */
    public final int position;

    public AlertClickListener(AlertListAdapter alertListAdapter, AlertData alertData, int position) {
        this.owner = alertListAdapter;
        this.alert = alertData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertListAdapter alertListadapter = this.owner;
        AlertData alertData = this.alert;
        int position = this.position;
        Intrinsics.checkNotNullParameter(alertListadapter, "this$0");
        Intrinsics.checkNotNullParameter(alertData, "$alert");
        alertListadapter.listener.onAction(alertData, position);
    }
}

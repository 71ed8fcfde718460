/*
 * Holds the views of a fleet location map layout, all passed in by whoever constructs it. Unlike
 * the other bindings it does no lookups and no null checks, so each field holds exactly the
 * argument it was given, null included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FleetLocationMapBinding {
    public final CarItemBinding carItem;
    public final LinearLayout lyDevicesFleetsMapAltitude;
    public final LinearLayout lyDevicesFleetsMapBattery;
    public final LinearLayout lyDevicesFleetsMapSim;
    public final LinearLayout lyDevicesFleetsMapTemperature;
    public final LinearLayout lyFleetsMapFooter;
    public final RelativeLayout rlDevicesFleetsMapSettings;
    public final RelativeLayout rlDevicesFleetsMapStop;
    public final RelativeLayout toggleLayout;
    public final RelativeLayout rlFleetsMapHistory;
    /**
     * loadingView is the fifth and last RelativeLayout argument.
     */
    public final RelativeLayout loadingView;
    public final ToolbarBinding toolbar;
    public final TextView tvDevicesFleetsMapAddress;
    public final TextView tvDevicesFleetsMapAltitude;
    public final TextView tvDevicesFleetsMapAntiquity;
    public final TextView tvDevicesFleetsMapBattery;
    public final TextView tvDevicesFleetsMapDatetime;
    public final TextView tvDevicesFleetsMapDevice;
    public final TextView tvDevicesFleetsMapOdometer;
    public final TextView tvDevicesFleetsMapSim;
    public final TextView tvDevicesFleetsMapSpeed;
    public final TextView tvDevicesFleetsMapStatus;
    public final TextView tvDevicesFleetsMapTemperature;
    public final View viewFleetsMap;

    /**
     * The arguments are positional and many share a type, so a swap still compiles and binds the
     * wrong view. The TextViews go in alphabetical order of their role: address, altitude,
     * antiquity, battery, datetime, device, odometer, sim, speed, status, temperature.
     */
    public FleetLocationMapBinding(CoordinatorLayout rootLayout, CarItemBinding carItem, LinearLayout altitudeLayout, LinearLayout batteryLayout, LinearLayout simLayout, LinearLayout stopLayout, LinearLayout temperatureLayout, LinearLayout footerLayout, RelativeLayout settingsLayout, RelativeLayout stopButton, RelativeLayout toggleLayout, RelativeLayout historyLayout, RelativeLayout loadingView, ToolbarBinding toolbar, TextView addressText, TextView altitudeText, TextView antiquityText, TextView batteryText, TextView datetimeText, TextView deviceText, TextView odometerText, TextView simText, TextView speedText, TextView statusText, TextView temperatureText, View viewFleetsMap) {
        this.carItem = carItem;
        this.lyDevicesFleetsMapAltitude = altitudeLayout;
        this.lyDevicesFleetsMapBattery = batteryLayout;
        this.lyDevicesFleetsMapSim = simLayout;
        this.lyDevicesFleetsMapTemperature = temperatureLayout;
        this.lyFleetsMapFooter = footerLayout;
        this.rlDevicesFleetsMapSettings = settingsLayout;
        // Here the parameter and field names differ: stopButton fills rlDevicesFleetsMapStop and
        // historyLayout fills rlFleetsMapHistory, so match them by position.
        this.rlDevicesFleetsMapStop = stopButton;
        // toggleLayout is the third RelativeLayout argument, after settings and stop.
        this.toggleLayout = toggleLayout;
        this.rlFleetsMapHistory = historyLayout;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.tvDevicesFleetsMapAddress = addressText;
        this.tvDevicesFleetsMapAltitude = altitudeText;
        this.tvDevicesFleetsMapAntiquity = antiquityText;
        this.tvDevicesFleetsMapBattery = batteryText;
        this.tvDevicesFleetsMapDatetime = datetimeText;
        this.tvDevicesFleetsMapDevice = deviceText;
        this.tvDevicesFleetsMapOdometer = odometerText;
        this.tvDevicesFleetsMapSim = simText;
        this.tvDevicesFleetsMapSpeed = speedText;
        this.tvDevicesFleetsMapStatus = statusText;
        this.tvDevicesFleetsMapTemperature = temperatureText;
        this.viewFleetsMap = viewFleetsMap;
    }

}

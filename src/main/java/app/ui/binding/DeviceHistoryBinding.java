/*
 * Inflates device_history_map_dialog_fragment and looks up each view once, storing it in a final
 * field so callers never repeat findViewById. Building the binding fails at the first missing id,
 * so a layout edit that drops or renames a view shows up as an exception here rather than as a
 * null later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belranix.ralegps.R;

/** The views of device_history_map_dialog_fragment that the history map and its listeners use. */
public final class DeviceHistoryBinding {
    public final CoordinatorLayout root;
    public final ToolbarBinding toolbar;
    public final CarItemBinding carItem;
    public final RelativeLayout progressLayout;
    public final RelativeLayout settingsLayout;
    public final RelativeLayout locationLayout;
    public final RelativeLayout toggleLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout altitudeLayout;
    public final LinearLayout batteryLayout;
    public final LinearLayout simLayout;
    public final LinearLayout temperatureLayout;
    public final View mapView;
    public final TextView deviceText;
    public final TextView datetimeText;
    public final TextView antiquityText;
    public final TextView statusText;
    public final TextView addressText;
    public final TextView speedText;
    public final TextView odometerText;
    public final TextView altitudeText;
    public final TextView batteryText;
    public final TextView simText;
    public final TextView temperatureText;

    /**
     * Private, so inflate is the only way in, and inflate guarantees the root is the layout's
     * CoordinatorLayout. Lookups run in field order, so the first absent id in this list is the
     * one reported.
     */
    private DeviceHistoryBinding(CoordinatorLayout root) {
        this.root = root;
        // ToolbarBinding and CarItemBinding each receive the view found here and bind within it.
        this.toolbar = ToolbarBinding.bind(find(root, R.id.toolbar));
        this.carItem = CarItemBinding.bind(find(root, R.id.include_imageview_car));
        this.progressLayout = find(root, R.id.rl_device_history_map_loader);
        this.settingsLayout = find(root, R.id.rl_device_history_map_settings);
        this.locationLayout = find(root, R.id.rl_device_history_map_location);
        this.toggleLayout = find(root, R.id.rl_device_history_map_stop);
        this.footerLayout = find(root, R.id.ly_device_history_map_footer);
        this.altitudeLayout = find(root, R.id.ly_device_history_map_altitude);
        this.batteryLayout = find(root, R.id.ly_device_history_map_battery);
        this.simLayout = find(root, R.id.ly_device_history_map_sim);
        this.temperatureLayout = find(root, R.id.ly_device_history_map_temperature);
        this.mapView = find(root, R.id.view_device_history_map);
        this.deviceText = find(root, R.id.tv_device_history_map_device);
        this.datetimeText = find(root, R.id.tv_device_history_map_datetime);
        this.antiquityText = find(root, R.id.tv_device_history_map_antiquity);
        this.statusText = find(root, R.id.tv_device_history_map_status);
        this.addressText = find(root, R.id.tv_device_history_map_address);
        this.speedText = find(root, R.id.tv_device_history_map_speed);
        this.odometerText = find(root, R.id.tv_device_history_map_odometer);
        this.altitudeText = find(root, R.id.tv_device_history_map_altitude);
        this.batteryText = find(root, R.id.tv_device_history_map_battery);
        this.simText = find(root, R.id.tv_device_history_map_sim);
        this.temperatureText = find(root, R.id.tv_device_history_map_temperature);
    }

    public static DeviceHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the layout root rather than
        // parent, while parent still supplies the layout params; when attaching, the view is added
        // by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.device_history_map_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
        return new DeviceHistoryBinding((CoordinatorLayout) view);
    }

    /**
     * T is inferred from the field being assigned, and the cast is checked there, so a view of the
     * wrong class under a correct id fails with ClassCastException rather than the
     * NullPointerException below; findViewById searches view and all its descendants.
     */
    private static <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}

/*
 * Binds the views of an already inflated root: bind creates the binding, and its constructor
 * resolves each id once, failing with a NullPointerException that names the first id it cannot
 * find. Unlike DeviceHistoryBinding, it neither inflates nor stores the root, and it accepts any
 * View as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belranix.ralegps.R;

/** Binds device_location_map_dialog_fragment: the views DeviceLocationMapDialogFragment and its helpers use. */
public final class DeviceLocationBinding {
    /**
     * Nested bindings built from the toolbar view and the include_imageview_car view found under
     * the root.
     */
    public final ToolbarBinding toolbar;
    public final CarItemBinding carItem;
    public final LinearLayout lyDeviceLocationMapFooter;
    public final LinearLayout lyDeviceLocationAltitude;
    public final LinearLayout lyDeviceLocationBattery;
    public final LinearLayout lyDeviceLocationSim;
    public final LinearLayout lyDeviceLocationTemperature;
    public final RelativeLayout rlDeviceLocationMapSettings;
    public final RelativeLayout rlDeviceLocationMapLocation;
    /**
     * Looked up by rl_device_location_map_stop, so a search of the layout for this field's name
     * will not find its id.
     */
    public final RelativeLayout autoRefreshButton;
    public final RelativeLayout rlDeviceLocationMapCommands;
    public final RelativeLayout rlDeviceLocationMapShareLocation;
    /**
     * Resolved from rl_device_location_map_loader.
     */
    public final RelativeLayout progressLayout;
    public final View viewDeviceLocationMap;
    public final TextView tvDeviceLocationMapDevice;
    public final TextView tvDeviceLocationMapDatetime;
    public final TextView tvDeviceLocationMapStatus;
    public final TextView tvDeviceLocationMapAddress;
    public final TextView tvDeviceLocationMapSpeed;
    public final TextView tvDeviceLocationMapOdometer;
    public final TextView tvDeviceLocationMapAntiquity;
    public final TextView tvDeviceLocationMapAltitude;
    public final TextView tvDeviceLocationMapBattery;
    public final TextView tvDeviceLocationMapSim;
    public final TextView tvDeviceLocationMapTemperature;

    /**
     * Lookups run in field order, from toolbar down to the temperature text; the first absent view
     * throws, so later fields are never set and no half-built binding escapes.
     */
    private DeviceLocationBinding(View root) {
        toolbar = ToolbarBinding.bind(find(root, R.id.toolbar));
        carItem = CarItemBinding.bind(find(root, R.id.include_imageview_car));
        lyDeviceLocationMapFooter = find(root, R.id.ly_device_location_map_footer);
        lyDeviceLocationAltitude = find(root, R.id.ly_device_location_altitude);
        lyDeviceLocationBattery = find(root, R.id.ly_device_location_battery);
        lyDeviceLocationSim = find(root, R.id.ly_device_location_sim);
        lyDeviceLocationTemperature = find(root, R.id.ly_device_location_temperature);
        rlDeviceLocationMapSettings = find(root, R.id.rl_device_location_map_settings);
        rlDeviceLocationMapLocation = find(root, R.id.rl_device_location_map_location);
        autoRefreshButton = find(root, R.id.rl_device_location_map_stop);
        rlDeviceLocationMapCommands = find(root, R.id.rl_device_location_map_commands);
        rlDeviceLocationMapShareLocation = find(root, R.id.rl_device_location_map_share_location);
        progressLayout = find(root, R.id.rl_device_location_map_loader);
        viewDeviceLocationMap = find(root, R.id.view_device_location_map);
        tvDeviceLocationMapDevice = find(root, R.id.tv_device_location_map_device);
        tvDeviceLocationMapDatetime = find(root, R.id.tv_device_location_map_datetime);
        tvDeviceLocationMapStatus = find(root, R.id.tv_device_location_map_status);
        tvDeviceLocationMapAddress = find(root, R.id.tv_device_location_map_address);
        tvDeviceLocationMapSpeed = find(root, R.id.tv_device_location_map_speed);
        tvDeviceLocationMapOdometer = find(root, R.id.tv_device_location_map_odometer);
        tvDeviceLocationMapAntiquity = find(root, R.id.tv_device_location_map_antiquity);
        tvDeviceLocationMapAltitude = find(root, R.id.tv_device_location_map_altitude);
        tvDeviceLocationMapBattery = find(root, R.id.tv_device_location_map_battery);
        tvDeviceLocationMapSim = find(root, R.id.tv_device_location_map_sim);
        tvDeviceLocationMapTemperature = find(root, R.id.tv_device_location_map_temperature);
    }

    /**
     * The cast to T happens at each assignment, so a view whose class differs from the field type
     * throws ClassCastException; getResourceName turns the int id into its package:type/name form
     * for the message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * view must be the layout root or one of its ancestors, since findViewById searches only that
     * view and its descendants; the first match in search order is taken.
     */
    public static DeviceLocationBinding bind(View view) {
        return new DeviceLocationBinding(view);
    }
}

/*
 * Binds one device list row: inflate creates the row view, and bind looks up its nine child views
 * and returns a binding only when every one exists. The row root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belranix.ralegps.R;

public final class ViewDeviceItemBinding {
    /**
     * Private, with getRoot as its accessor, while the child views are public final fields.
     */
    private final LinearLayout rootLayout;
    public final CarItemBinding includeImageviewCar;
    public final TextView tvDeviceItemVehicle;
    public final TextView tvDeviceItemDatetime;
    public final TextView tvDeviceItemStatus;
    public final TextView tvDeviceItemAddress;
    public final TextView tvDeviceItemSpeed;
    public final LinearLayout rlDeviceItemLocation;
    public final LinearLayout rlDeviceItemHistory;
    public final LinearLayout rlDeviceItemCommands;

    public ViewDeviceItemBinding(LinearLayout rootLayout, CarItemBinding includeImageviewCar, TextView tvDeviceItemVehicle,
                                 TextView tvDeviceItemDatetime, TextView tvDeviceItemStatus, TextView tvDeviceItemAddress,
                                 TextView tvDeviceItemSpeed, LinearLayout rlDeviceItemLocation,
                                 LinearLayout rlDeviceItemHistory, LinearLayout rlDeviceItemCommands) {
        this.rootLayout = rootLayout;
        this.includeImageviewCar = includeImageviewCar;
        this.tvDeviceItemVehicle = tvDeviceItemVehicle;
        this.tvDeviceItemDatetime = tvDeviceItemDatetime;
        this.tvDeviceItemStatus = tvDeviceItemStatus;
        this.tvDeviceItemAddress = tvDeviceItemAddress;
        this.tvDeviceItemSpeed = tvDeviceItemSpeed;
        this.rlDeviceItemLocation = rlDeviceItemLocation;
        this.rlDeviceItemHistory = rlDeviceItemHistory;
        this.rlDeviceItemCommands = rlDeviceItemCommands;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, inflater.inflate returns parent, not the row, so the row is
     * taken as parent's last child, where the inflater appended it. When it is false, the returned
     * view is the row itself and parent only supplies layout params.
     */
    public static ViewDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_device_item, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    /**
     * Each lookup stores its id in id before it is tested, so when a check fails control falls to
     * the throw with id holding the first missing view's id. For example, if car, vehicle and
     * datetime are found but status is null, id is tv_device_item_status, the message names it,
     * and the later ids are never searched.
     */
    public static ViewDeviceItemBinding bind(View view) {
        int id;
        View car = view.findViewById(id = R.id.include_imageview_car);
        if (car != null) {
            TextView vehicle = view.findViewById(id = R.id.tv_device_item_vehicle);
            if (vehicle != null) {
                TextView datetime = view.findViewById(id = R.id.tv_device_item_datetime);
                if (datetime != null) {
                    TextView status = view.findViewById(id = R.id.tv_device_item_status);
                    if (status != null) {
                        TextView address = view.findViewById(id = R.id.tv_device_item_address);
                        if (address != null) {
                            TextView speed = view.findViewById(id = R.id.tv_device_item_speed);
                            if (speed != null) {
                                LinearLayout location = view.findViewById(id = R.id.rl_device_item_location);
                                if (location != null) {
                                    LinearLayout history = view.findViewById(id = R.id.rl_device_item_history);
                                    if (history != null) {
                                        LinearLayout commands = view.findViewById(id = R.id.rl_device_item_commands);
                                        if (commands != null) {
                                            // The cast requires the row root itself to be a
                                            // LinearLayout; any other root throws
                                            // ClassCastException even when every child exists.
                                            return new ViewDeviceItemBinding((LinearLayout) view, CarItemBinding.bind(car),
                                                    vehicle, datetime, status, address, speed, location, history, commands);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName gives the readable name of
        // that id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}

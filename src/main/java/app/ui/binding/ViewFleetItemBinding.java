/*
 * Holds typed references to the views of one fleet list row. inflate builds the row from its
 * layout and passes it to bind. bind looks up the three required child views and throws a
 * NullPointerException naming the first one it cannot find. The row's own root view, cast to
 * RelativeLayout, is what getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belranix.ralegps.R;

public final class ViewFleetItemBinding {
    private final RelativeLayout rootLayout;
    public final RelativeLayout rlViewFleetItem;
    public final TextView tvViewFleetFleet;
    public final TextView tvViewFleetOtherData;

    public ViewFleetItemBinding(RelativeLayout rootLayout, RelativeLayout rlViewFleetItem, TextView tvViewFleetFleet, TextView tvViewFleetOtherData) {
        this.rootLayout = rootLayout;
        this.rlViewFleetItem = rlViewFleetItem;
        this.tvViewFleetFleet = tvViewFleetFleet;
        this.tvViewFleetOtherData = tvViewFleetOtherData;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ViewFleetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_fleet_item, parent, attachToParent);
        // When attachToParent is true, LayoutInflater returns the parent rather than the new row,
        // so the row is taken as the parent's last child; when false, the returned view is the row
        // itself.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    public static ViewFleetItemBinding bind(View view) {
        int id;
        // id is reassigned before each lookup so the exception at the end names the view that was
        // missing; for example, if only the fleet text view is absent, id holds
        // R.id.tv_view_fleet_fleet when the throw runs.
        RelativeLayout item = view.findViewById(id = R.id.rl_view_fleet_item);
        if (item != null) {
            TextView fleet = view.findViewById(id = R.id.tv_view_fleet_fleet);
            if (fleet != null) {
                TextView otherData = view.findViewById(id = R.id.tv_view_fleet_other_data);
                if (otherData != null) {
                    // The cast requires the given view itself to be a RelativeLayout.
                    return new ViewFleetItemBinding((RelativeLayout) view, item, fleet, otherData);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}

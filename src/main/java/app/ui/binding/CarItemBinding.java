/*
 * Wraps an item view rooted in a LinearLayout and exposes its car type icon; bind finds the icon
 * by ID and throws if the layout lacks it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belranix.ralegps.R;

public final class CarItemBinding {
    public final ImageView carTypeIcon;

    public CarItemBinding(LinearLayout rootLayout, ImageView carTypeIcon) {
        this.carTypeIcon = carTypeIcon;
    }

    public static CarItemBinding bind(View view) {
        ImageView carTypeIcon = view.findViewById(R.id.iv_item_type_car);
        if (carTypeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_item_type_car));
        } else {
            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new CarItemBinding((LinearLayout) view, carTypeIcon);
        }
    }

}

/*
 * Exposes two RelativeLayouts and a title text view from an app bar. The constructor also receives
 * the AppBarLayout root and a SimpleSearchView, but only the three views above are kept as fields.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchToolbarBinding {
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final TextView titleText;

    public SearchToolbarBinding(AppBarLayout rootLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, SimpleSearchView simpleSearchView, TextView titleText) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }

}

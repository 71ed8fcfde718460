/*
 * Binds an app bar's exit and search RelativeLayouts and its title text view, found by ID under a
 * given view; RecyclerBinding nests the result as its toolbar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.belranix.ralegps.R;

public final class ToolbarBinding {
    public final RelativeLayout exitLayout;
    public final RelativeLayout searchLayout;
    public final TextView titleText;

    /**
     * The first layout argument becomes exitLayout and the second searchLayout, which is the order
     * bind passes them.
     */
    public ToolbarBinding(AppBarLayout rootLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, SimpleSearchView searchView, TextView titleText) {
        this.exitLayout = firstLayout;
        this.searchLayout = secondLayout;
        this.titleText = titleText;
    }

    public static ToolbarBinding bind(View view) {
        // Set to each ID before its lookup, so the final throw names the first missing view; if
        // the search view is absent, the title is never looked up.
        int id;
        RelativeLayout exitLayout = view.findViewById(id = R.id.rl_toolbar_fragment_layout_exit);
        if (exitLayout != null) {
            RelativeLayout searchLayout = view.findViewById(id = R.id.rl_toolbar_fragment_layout_search);
            if (searchLayout != null) {
                SimpleSearchView searchView = view.findViewById(id = R.id.ssv_toolbar_fragment_layout);
                if (searchView != null) {
                    TextView titleText = view.findViewById(id = R.id.tv_toolbar_fragment_layout_title);
                    if (titleText != null) {
                        // The passed view itself is cast to AppBarLayout, so bind needs the
                        // toolbar root, not a parent that merely contains it.
                        return new ToolbarBinding((AppBarLayout) view, exitLayout, searchLayout, searchView, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}

/*
 * Gathers the views of a list screen rooted in a CoordinatorLayout: three LinearLayouts, two
 * RelativeLayouts, a RecyclerView, a SwipeRefreshLayout, a nested search toolbar binding, two text
 * views and an AppCompatTextView named emptyText. The constructor takes these twelve references in
 * declaration order and stores each in a final field without lookups or null checks.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ScreenBinding {
    public final CoordinatorLayout rootLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final RelativeLayout fourthLayout;
    public final RelativeLayout fifthLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Toolbar views are reached through this nested binding, which exposes its two RelativeLayouts
     * and title text view instead of this class storing them directly.
     */
    public final SearchToolbarBinding toolbar;
    public final TextView firstText;
    public final TextView secondText;
    public final AppCompatTextView emptyText;

    public ScreenBinding(CoordinatorLayout rootLayout, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, RelativeLayout fourthLayout, RelativeLayout fifthLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SearchToolbarBinding toolbar, TextView firstText, TextView secondText, AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.emptyText = emptyText;
    }

}

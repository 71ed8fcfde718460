/*
 * Gives callers of a CoordinatorLayout screen its LinearLayout content area, a nested toolbar
 * binding and three text views. The constructor also takes two RelativeLayouts and a
 * SwipeRefreshLayout, but only the root and the five views above become fields; nothing is looked
 * up or checked here.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListHeaderBinding {
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ToolbarBinding toolbar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ListHeaderBinding(CoordinatorLayout rootLayout, LinearLayout contentLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, SwipeRefreshLayout swipeLayout, ToolbarBinding toolbar, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}

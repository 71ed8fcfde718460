/*
 * Holds the views of a list screen rooted in a FrameLayout: two RelativeLayouts, a RecyclerView, a
 * SwipeRefreshLayout and an AppCompatTextView named emptyText. All six fields are final and set
 * only by the constructor, so any adapter, refresh listener or visibility change is applied by
 * callers through these references, not here.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FrameRecyclerBinding {
    public final FrameLayout rootLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView emptyText;

    public FrameRecyclerBinding(FrameLayout rootLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

}

/*
 * Has the fields of FrameRecyclerBinding plus a LinearLayout header and a third RelativeLayout,
 * all under a FrameLayout root. It keeps eight final fields: the root, the header, three
 * RelativeLayouts, a RecyclerView, a SwipeRefreshLayout and an AppCompatTextView named emptyText.
 * The constructor stores each argument unchanged and performs no lookup, so the caller must find
 * the views and pass them in the declared order.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FrameRecyclerExtraBinding {
    public final FrameLayout rootLayout;
    public final LinearLayout headerLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView emptyText;

    public FrameRecyclerExtraBinding(FrameLayout rootLayout, LinearLayout headerLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

}

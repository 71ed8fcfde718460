package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final CoordinatorLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public RecyclerBinding(CoordinatorLayout rootLayout, RelativeLayout footerLayout, RelativeLayout headerLayout, RecyclerView recyclerView, ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}

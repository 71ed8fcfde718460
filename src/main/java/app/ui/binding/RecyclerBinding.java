/*
 * Inflates a commands dialog layout and binds two RelativeLayouts, a RecyclerView and the included
 * toolbar, whose own views are bound through ToolbarBinding.bind. Lookups run in a fixed order,
 * and the first missing ID is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belranix.ralegps.R;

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

    /**
     * As with any LayoutInflater call, passing attachToParent true makes inflate return parent, so
     * the lookups and the CoordinatorLayout cast then apply to parent.
     */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_commands_dialog_fragment, parent, attachToParent);
        // Holds the ID of the lookup in progress, so the throw at the end names whichever view was
        // missing first.
        int id;
        RelativeLayout footerLayout = view.findViewById(id = R.id.rl_commands_list);
        if (footerLayout != null) {
            RelativeLayout headerLayout = view.findViewById(id = R.id.rl_commands_loader);
            if (headerLayout != null) {
                RecyclerView recyclerView = view.findViewById(id = R.id.rv_commands_list);
                if (recyclerView != null) {
                    View toolbar = view.findViewById(id = R.id.toolbar);
                    if (toolbar != null) {
                        // The headerLayout field gets the view with ID rl_commands_loader.
                        // ToolbarBinding.bind can throw its own NullPointerException, naming a
                        // missing toolbar child, before this object is built.
                        return new RecyclerBinding((CoordinatorLayout) view, footerLayout, headerLayout, recyclerView,
                                ToolbarBinding.bind(toolbar));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}

/*
 * Collects the views of a screen rooted in a CoordinatorLayout: a LinearLayout content area, a
 * nested toolbar binding, four text views and a plain View held in the field named divider. Fields
 * are final and filled only by the constructor, which does no lookups or checks, so callers must
 * supply all eight views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class DetailBinding {
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ToolbarBinding toolbar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View divider;

    public DetailBinding(CoordinatorLayout rootLayout, LinearLayout contentLayout, ToolbarBinding toolbar, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.divider = divider;
    }

}

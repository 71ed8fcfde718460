/*
 * Bundles a CoordinatorLayout screen's two RelativeLayouts, a nested toolbar binding, two EditText
 * inputs and a title text view. Each of the seven constructor arguments goes into its own final
 * field unchanged; titleText sits between the two inputs in the parameter list, so callers must
 * keep that order.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SearchBarBinding {
    public final CoordinatorLayout rootLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final ToolbarBinding toolbar;
    public final EditText firstInput;
    public final TextView titleText;
    public final EditText secondInput;

    public SearchBarBinding(CoordinatorLayout rootLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, ToolbarBinding toolbar, EditText firstInput, TextView titleText, EditText secondInput) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
        this.firstInput = firstInput;
        this.titleText = titleText;
        this.secondInput = secondInput;
    }

}

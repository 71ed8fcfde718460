/*
 * Holds a CoordinatorLayout root, three Material switches and a nested toolbar binding as final
 * fields. The constructor stores them as given without lookups, so reading or changing a switch's
 * checked state is done by callers through these fields.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchSettingsBinding {
    public final CoordinatorLayout rootLayout;
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;
    public final SwitchMaterial thirdSwitch;
    public final ToolbarBinding toolbar;

    public SwitchSettingsBinding(CoordinatorLayout rootLayout, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch, ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.toolbar = toolbar;
    }

}

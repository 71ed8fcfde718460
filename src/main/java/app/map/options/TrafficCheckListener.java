/*
 * Reacts to the traffic switch. The checked state is passed as mapChangeTraffic to turn the host
 * map's traffic layer on or off. It is then stored under KEY_MAP_OPT_TRAFFIC, which onCreateDialog
 * reads back with a default of off.
 */
package app.map.options;

import android.content.Context;
import android.widget.CompoundButton;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TrafficCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionsMapDialogFragment dialog;

    public TrafficCheckListener(OptionsMapDialogFragment optionsMapDialogFragment) {
        this.dialog = optionsMapDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OptionsMapDialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Runs before the save, so if the host map is unset and this throws, the preference is not
        // written.
        fragment.applyMapOption("mapChangeTraffic", Boolean.valueOf(isChecked));
        AppUtils appUtils = fragment.mapPreferences;
        if (appUtils != null) {
            Context context = fragment.appContext;
            if (context != null) {
                appUtils.putPref(context, "boolean", "KEY_MAP_OPT_TRAFFIC", isChecked);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("function");
            throw null;
        }
    }
}

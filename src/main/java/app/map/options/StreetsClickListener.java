/*
 * Handles a tap on the streets style button. It clears the satellite and relief buttons, switches
 * the host map to type 1 through applyMapOption, and saves 1 under KEY_MAP_OPT_STYLE, the value
 * onCreateDialog also uses as its default. The streets button itself is not set here, because the
 * tap has already checked it.
 */
package app.map.options;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StreetsClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; the handler reads the dialog's buttons, preference helper and
     * context through it.
     */
    public final OptionsMapDialogFragment dialog;

    public StreetsClickListener(OptionsMapDialogFragment optionsMapDialogFragment) {
        this.dialog = optionsMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        OptionsMapDialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RadioButton satelliteButton = fragment.satelliteRadio;
        if (satelliteButton != null) {
            satelliteButton.setChecked(false);
            RadioButton reliefButton = fragment.reliefRadio;
            if (reliefButton != null) {
                reliefButton.setChecked(false);
                // The map change precedes the save. If it throws, for example because the host map
                // is unset, style 1 is not stored.
                fragment.applyMapOption("mapChangeType", 1);
                AppUtils appUtils = fragment.mapPreferences;
                if (appUtils != null) {
                    Context context = fragment.appContext;
                    if (context != null) {
                        appUtils.putPref(context, "int", "KEY_MAP_OPT_STYLE", 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("function");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("reliefRadio");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("satelliteRadio");
        throw null;
    }
}

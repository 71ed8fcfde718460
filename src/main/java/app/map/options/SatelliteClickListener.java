package app.map.options;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import app.util.AppUtils;

import f.k.b.Intrinsics;

public final class SatelliteClickListener implements View.OnClickListener {
    public final OptionsMapDialogFragment dialog;

    public SatelliteClickListener(OptionsMapDialogFragment optionsMapDialogFragment) {
        this.dialog = optionsMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        OptionsMapDialogFragment fragment = this.dialog;
        Intrinsics.e(fragment, "this$0");
        RadioButton streetsButton = fragment.streetsRadio;
        if (streetsButton != null) {
            streetsButton.setChecked(false);
            RadioButton reliefButton = fragment.reliefRadio;
            if (reliefButton != null) {
                reliefButton.setChecked(false);
                fragment.applyMapOption("mapChangeType", 4);
                AppUtils appUtils = fragment.mapPreferences;
                if (appUtils != null) {
                    Context context = fragment.appContext;
                    if (context != null) {
                        appUtils.putPref(context, "int", "KEY_MAP_OPT_STYLE", 4);
                        return;
                    }
                    Intrinsics.k("appContext");
                    throw null;
                }
                Intrinsics.k("function");
                throw null;
            }
            Intrinsics.k("reliefRadio");
            throw null;
        }
        Intrinsics.k("streetsRadio");
        throw null;
    }
}

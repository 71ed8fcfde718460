package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

public final class OptionsButtonListener implements View.OnClickListener {

    public final DeviceHistoryMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public OptionsButtonListener(DeviceHistoryMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * evento click para el boton de opciones del mapa
     * */
    @Override
    public final void onClick(View view) {

        // muestra el dialogo con las opciones del mapa
        fragment.optionsMapDialogFragment.show(
                fragment.getChildFragmentManager(), "OptionsDialog"
        );
    }

}

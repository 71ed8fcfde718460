package app.device.history.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;

/*
* listener del boton para cerrar el dialogo
* */
public final class DismissClickListener implements View.OnClickListener {

    public final DeviceHistoryMapDialogFragment fragment;

    /*
    * constructor de la clase
    * */
    public DismissClickListener(DeviceHistoryMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    /*
    * evento click
    * */
    @Override
    public final void onClick(View view) {

        // cierra el dialogo
        fragment.dismiss();
    }

}

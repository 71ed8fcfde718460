package app.fleet.location.map;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

/*
 * listener del boton del panel de informacion del marcador
 * */
public final class FitBoundsClickListener implements View.OnClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public FitBoundsClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * evento click del listener
     * */
    @Override
    public final void onClick(View view) {
        fragment.hideFooter();
    }

}

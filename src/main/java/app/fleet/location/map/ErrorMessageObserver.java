/*
 * Reacts to an error message by hiding the fleet map's loading view, showing a long toast and then
 * closing the dialog. The two known error codes get a fixed retry text, and any other string is
 * shown as it stands.
 */
package app.fleet.location.map;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

public final class ErrorMessageObserver implements Observer<String> {

    public final FleetsLocationMapDialogFragment fragment;

    /*
     * constructor de la clase
     * */
    public ErrorMessageObserver(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String message) {
        // ocultar el mensaje de carga
        if ("error_exception".equals(message)) {
            fragment.viewBinding.loadingView.setVisibility(View.GONE);
            Toast.makeText(
                    fragment.appContext, "Error, int\u00e9ntelo nuevamente ", Toast.LENGTH_LONG
            ).show();
        } else if ("error_response".equals(message)) {
            fragment.viewBinding.loadingView.setVisibility(View.GONE);
            Toast.makeText(
                    fragment.appContext, "Error, int\u00e9ntelo nuevamente ", Toast.LENGTH_LONG
            ).show();
        } else {
            // Any message other than the two codes is treated as readable text and shown to the
            // user directly; the dismiss below runs after every branch, so each error ends the
            // dialog.
            fragment.viewBinding.loadingView.setVisibility(View.GONE);
            Toast.makeText(fragment.appContext, message, Toast.LENGTH_LONG).show();
        }

        // cerrar el dialogo
        fragment.dismiss();
    }
}

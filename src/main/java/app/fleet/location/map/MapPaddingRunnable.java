package app.fleet.location.map;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

public final class MapPaddingRunnable implements Runnable {

    public final FleetsLocationMapDialogFragment fragment;

    public MapPaddingRunnable(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // dejar espacio en la parte inferior del mapa segun la altura del panel
        fragment.googleMap.setPadding(
                0, 0, 0, fragment.viewBinding.lyFleetsMapFooter.getHeight()
        );
    }

}

package app.browse;

import c.n.ViewModel;

/**
 * Carries no fields or behavior of its own beyond ViewModel.
 */
public final class AlertDetailDialogViewModel extends ViewModel {

    public AlertDetailDialogViewModel() {

    }

}

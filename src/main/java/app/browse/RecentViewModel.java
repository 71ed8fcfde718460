package app.browse;

import c.n.ViewModel;

/**
 * Empty like AlertDetailDialogViewModel; the explicit super call changes nothing.
 */
public final class RecentViewModel extends ViewModel {

    public RecentViewModel() {
        super();
    }

}

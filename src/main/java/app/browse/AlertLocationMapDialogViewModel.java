/*
 * A stateless ViewModel whose constructor only runs the superclass constructor.
 */
package app.browse;

import androidx.lifecycle.ViewModel;

public final class AlertLocationMapDialogViewModel extends ViewModel {

    public AlertLocationMapDialogViewModel() {
        super();
    }

}

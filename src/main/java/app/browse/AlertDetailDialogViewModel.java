/*
 * A ViewModel that holds no state and adds no behaviour.
 */
package app.browse;

import androidx.lifecycle.ViewModel;

public final class AlertDetailDialogViewModel extends ViewModel {

    public AlertDetailDialogViewModel() {

    }

}

/*
 * Exposes a form rooted in a RelativeLayout: three Material text inputs, a LinearLayout container
 * and a RelativeLayout footer. The constructor assigns each argument to its final field in order
 * without checks, and the class itself never reads or changes the inputs' text.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding {
    public final RelativeLayout rootLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final LinearLayout buttonContainer;
    public final RelativeLayout footerLayout;

    public EditFormBinding(RelativeLayout rootLayout, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, LinearLayout buttonContainer, RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.buttonContainer = buttonContainer;
        this.footerLayout = footerLayout;
    }

}

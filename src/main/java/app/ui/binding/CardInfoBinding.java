/*
 * Bundles a card view, one RelativeLayout and three text views as final fields. The constructor
 * copies each reference straight into its field without validation, so the caller must pass
 * non-null views.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardInfoBinding {
    public final CardView rootCard;
    public final RelativeLayout firstLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public CardInfoBinding(CardView rootCard, RelativeLayout firstLayout, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootCard = rootCard;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}

/*
 * Groups a card view, its RelativeLayout content area and five text views into one object, so
 * callers reach them through final fields instead of repeated lookups. The constructor stores each
 * argument as given without null checks, so the caller must supply views that exist.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardDetailBinding {
    public final CardView rootCard;
    public final RelativeLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    public CardDetailBinding(CardView rootCard, RelativeLayout contentLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootCard = rootCard;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}

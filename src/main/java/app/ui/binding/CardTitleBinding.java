/*
 * Keeps a card view, its RelativeLayout content area and a title text view as final fields, set
 * once in the constructor without null checks.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardTitleBinding {
    public final CardView rootCard;
    public final RelativeLayout contentLayout;
    public final TextView titleText;

    public CardTitleBinding(CardView rootCard, RelativeLayout contentLayout, TextView titleText) {
        this.rootCard = rootCard;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

}

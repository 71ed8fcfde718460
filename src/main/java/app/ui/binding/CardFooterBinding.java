/*
 * Holds a card view together with its LinearLayout content area, a RelativeLayout footer and two
 * text views. Every field is final and assigned once from the matching constructor argument, with
 * no null checks, so callers must pass existing views.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardFooterBinding {
    public final CardView rootCard;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final TextView firstText;
    public final TextView secondText;

    public CardFooterBinding(CardView rootCard, LinearLayout contentLayout, RelativeLayout footerLayout, TextView firstText, TextView secondText) {
        this.rootCard = rootCard;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}

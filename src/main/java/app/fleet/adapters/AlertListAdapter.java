/*
 * Displays a list of alerts in a RecyclerView. onCreateViewHolder inflates a card row and checks
 * that its four child views exist, then onBindViewHolder fills the row's device, date-time and
 * subject text from the alert at that position and attaches an AlertClickListener. Taps go back
 * through the adapter's listener field, so this class holds both the list data and the callback.
 * The alerts list starts empty, and getItemCount follows its size.
 */
package app.fleet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belranix.ralegps.R;

import app.ui.binding.CardInfoBinding;
import app.model.AlertData;
import app.callbacks.ActionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AlertListAdapter extends RecyclerView.Adapter {
    public final ActionListener listener;
    /**
     * Backing list, public and replaceable; RecyclerView only redraws rows after the adapter is
     * notified of a change.
     */
    public ArrayList<AlertData> alerts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlertViewHolder holder = (AlertViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.alerts.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listAlerts[position]");
        AlertData alertData = (AlertData) obj;
        // Date and time are joined by one space; a null part prints as the text null.
        String fecha = alertData.timestampDate + " " + alertData.timestampTime;
        holder.deviceText.setText(alertData.licensePlate);
        holder.dateTimeText.setText(fecha);
        holder.subjectText.setText(alertData.subject);
        // Each bind sets a new listener, replacing any listener left from the row's earlier item.
        holder.rowLayout.setOnClickListener(new AlertClickListener(this, alertData, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.view_alert_item, parent, false);
        // Holds the ID being looked up, so when a lookup fails the message names the first missing
        // view; for example, a missing datetime view leaves this at tv_view_alert_datetime.
        int i = R.id.rl_view_alert_item;
        RelativeLayout firstLayout = (RelativeLayout) view.findViewById(R.id.rl_view_alert_item);
        if (firstLayout != null) {
            i = R.id.tv_view_alert_datetime;
            TextView firstText = (TextView) view.findViewById(R.id.tv_view_alert_datetime);
            if (firstText != null) {
                i = R.id.tv_view_alert_device;
                TextView secondText = (TextView) view.findViewById(R.id.tv_view_alert_device);
                if (secondText != null) {
                    i = R.id.tv_view_alert_subject;
                    TextView thirdText = (TextView) view.findViewById(R.id.tv_view_alert_subject);
                    if (thirdText != null) {
                        // The layout's root must be a CardView, or this cast throws.
                        CardView cardView = (CardView) view;
                        CardInfoBinding viewBinding = new CardInfoBinding(cardView, firstLayout, firstText, secondText, thirdText);
                        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                        return new AlertViewHolder(viewBinding);
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored int ID into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * The context is null-checked but not stored.
     */
    public AlertListAdapter(ActionListener alertListener, Context appContext) {
        Intrinsics.checkNotNullParameter(alertListener, "alertListener");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.listener = alertListener;
        this.alerts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.alerts.size();
    }

    /**
     * Caches the row's views. The binding's first text is the date-time and its second is the
     * device, so the field names do not follow binding order.
     */
    public static final class AlertViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rowLayout;
        public final TextView deviceText;
        public final TextView dateTimeText;
        public final TextView subjectText;

        public AlertViewHolder(CardInfoBinding viewBinding) {
            super(viewBinding.rootCard);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            RelativeLayout relativeLayout = viewBinding.firstLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.rlViewAlertItem");
            this.rowLayout = relativeLayout;
            TextView textView = viewBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvViewAlertDevice");
            this.deviceText = textView;
            TextView textView2 = viewBinding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvViewAlertDatetime");
            this.dateTimeText = textView2;
            TextView textView3 = viewBinding.thirdText;
            Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.tvViewAlertSubject");
            this.subjectText = textView3;
        }
    }
}

/*
 * Shows a device's position history in a RecyclerView. onCreateViewHolder inflates a card row and
 * checks its layout plus five text views. onBindViewHolder writes each record's timestamp, status,
 * battery, speed and address, and attaches a DeviceHistoryClickListener. A tap returns the record
 * and its position through the adapter's DeviceHistoryListener. The history list starts empty and
 * drives the item count.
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

import app.ui.binding.CardDetailBinding;
import app.model.DeviceData;
import app.callbacks.DeviceHistoryListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DeviceHistoryAdapter extends RecyclerView.Adapter {
    public final DeviceHistoryListener listener;
    /**
     * Public, replaceable backing list; RecyclerView redraws rows only after the adapter is
     * notified.
     */
    public ArrayList<DeviceData> history;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder here; any other holder type
        // would throw.
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.history.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listDeviceHistory[position]");
        DeviceData deviceData = (DeviceData) obj;
        // Date and time are joined by a space; any null part appears as the text null.
        String timestamp = deviceData.timestampDate + " " + deviceData.timestampTime;
        // Number and unit are joined by a space, so a speed of 60 with units km/h shows as 60
        // km/h.
        String speed = deviceData.speed + " " + deviceData.speedUnits;
        holder.dateTimeText.setText(timestamp);
        holder.statusText.setText(deviceData.estado);
        holder.batteryText.setText(deviceData.battery);
        holder.speedText.setText(speed);
        holder.addressText.setText(deviceData.address);
        // Each bind replaces the row's previous listener, so recycled rows report the record now
        // shown.
        holder.rowLayout.setOnClickListener(new DeviceHistoryClickListener(this, deviceData, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.view_history_item, parent, false);
        // i tracks the ID currently being looked up. The lookups run in the order layout, address,
        // battery, datetime, speed, status, and the first null leaves i on that ID for the error
        // message.
        int i = R.id.rl_view_device_history_item;
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.rl_view_device_history_item);
        if (contentLayout != null) {
            i = R.id.tv_view_history_address;
            TextView firstText = (TextView) view.findViewById(R.id.tv_view_history_address);
            if (firstText != null) {
                i = R.id.tv_view_history_battery;
                TextView secondText = (TextView) view.findViewById(R.id.tv_view_history_battery);
                if (secondText != null) {
                    i = R.id.tv_view_history_datetime;
                    TextView thirdText = (TextView) view.findViewById(R.id.tv_view_history_datetime);
                    if (thirdText != null) {
                        i = R.id.tv_view_history_speed;
                        TextView fourthText = (TextView) view.findViewById(R.id.tv_view_history_speed);
                        if (fourthText != null) {
                            i = R.id.tv_view_history_status;
                            TextView fifthText = (TextView) view.findViewById(R.id.tv_view_history_status);
                            if (fifthText != null) {
                                // The root must be a CardView or this cast throws; the five texts
                                // go into the binding in lookup order, address first.
                                CardView cardView = (CardView) view;
                                CardDetailBinding viewBinding = new CardDetailBinding(cardView, contentLayout, firstText, secondText, thirdText, fourthText, fifthText);
                                Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                                return new HistoryViewHolder(viewBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored int ID
        // into a readable resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * appContext is null-checked but not kept.
     */
    public DeviceHistoryAdapter(DeviceHistoryListener deviceHistoryListener, Context appContext) {
        Intrinsics.checkNotNullParameter(deviceHistoryListener, "deviceHistoryListener");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.listener = deviceHistoryListener;
        this.history = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.history.size();
    }

    /**
     * Caches the row's views. Binding slots map by lookup order: firstText is address, secondText
     * battery, thirdText datetime, fourthText speed and fifthText status.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rowLayout;
        public final TextView dateTimeText;
        public final TextView statusText;
        public final TextView batteryText;
        public final TextView speedText;
        public final TextView addressText;

        public HistoryViewHolder(CardDetailBinding viewBinding) {
            super(viewBinding.rootCard);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            RelativeLayout relativeLayout = viewBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.rlViewDeviceHistoryItem");
            this.rowLayout = relativeLayout;
            TextView textView = viewBinding.thirdText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvViewHistoryDatetime");
            this.dateTimeText = textView;
            TextView textView2 = viewBinding.fifthText;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvViewHistoryStatus");
            this.statusText = textView2;
            TextView textView3 = viewBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.tvViewHistoryBattery");
            this.batteryText = textView3;
            TextView textView4 = viewBinding.fourthText;
            Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.tvViewHistorySpeed");
            this.speedText = textView4;
            TextView textView5 = viewBinding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView5, "viewBinding.tvViewHistoryAddress");
            this.addressText = textView5;
        }
    }
}

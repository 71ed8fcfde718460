/*
 * Lists device commands in a RecyclerView, each row showing one command's description.
 * onCreateViewHolder inflates a card and checks its two child views, and onBindViewHolder sets the
 * text and a DeviceCommandClickListener. A tap reaches the adapter's CommandListener with the
 * command and its bound position. The commands list starts empty and sets the item count.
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

import app.ui.binding.CardTitleBinding;
import app.model.DeviceCommandsData;
import app.callbacks.CommandListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DeviceCommandAdapter extends RecyclerView.Adapter {
    public final CommandListener listener;
    /**
     * Public, replaceable list; rows refresh only after the adapter is notified of changes.
     */
    public ArrayList<DeviceCommandsData> commands;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommandViewHolder holder = (CommandViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.commands.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listDeviceCommands[position]");
        DeviceCommandsData deviceCommandsData = (DeviceCommandsData) obj;
        holder.descriptionText.setText(deviceCommandsData.description);
        // Rebinding replaces the previous click listener, so a recycled row reports the command it
        // now shows.
        holder.rowLayout.setOnClickListener(new DeviceCommandClickListener(this, deviceCommandsData, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.view_command_item, parent, false);
        // Tracks the ID under lookup so the failure message names the first view not found, here
        // either the row layout or the description.
        int i = R.id.rl_view_command_item;
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.rl_view_command_item);
        if (contentLayout != null) {
            i = R.id.tv_view_command_description;
            TextView titleText = (TextView) view.findViewById(R.id.tv_view_command_description);
            if (titleText != null) {
                // The cast fails with an exception if the layout root is not a CardView; viewType
                // is ignored because every row uses one layout.
                CardView cardView = (CardView) view;
                CardTitleBinding viewBinding = new CardTitleBinding(cardView, contentLayout, titleText);
                Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                return new CommandViewHolder(viewBinding);
            }
        }
        // Built only after a lookup returned null, naming that view by its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * appContext is checked for null only and never kept.
     */
    public DeviceCommandAdapter(CommandListener commandListener, Context appContext) {
        Intrinsics.checkNotNullParameter(commandListener, "commandListener");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.listener = commandListener;
        this.commands = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.commands.size();
    }

    /**
     * Holds the description text and the tappable row layout taken from the binding.
     */
    public static final class CommandViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionText;
        public final RelativeLayout rowLayout;

        public CommandViewHolder(CardTitleBinding viewBinding) {
            super(viewBinding.rootCard);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            TextView textView = viewBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvViewCommandDescription");
            this.descriptionText = textView;
            RelativeLayout contentLayout = viewBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(contentLayout, "viewBinding.rlViewCommandItem");
            this.rowLayout = contentLayout;
        }
    }
}

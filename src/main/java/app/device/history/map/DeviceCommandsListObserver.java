/*
 * Observer that mirrors each delivered command list into the dialog's DeviceCommandAdapter and
 * then redraws the list. The fragment's commandAdapter must be assigned before the first value
 * arrives.
 */
package app.device.history.map;

import androidx.lifecycle.Observer;
import app.fleet.adapters.DeviceCommandAdapter;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeviceCommandsListObserver implements Observer {
    public final DeviceCommandsDialogFragment fragment;

    public DeviceCommandsListObserver(DeviceCommandsDialogFragment deviceCommandsDialogFragment) {
        this.fragment = deviceCommandsDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceCommandsDialogFragment deviceCommandsDialogFragment = this.fragment;
        // The value is taken to be a List of the adapter's element type. The raw cast is not
        // checked at this point.
        List list = (List) obj;
        
        Intrinsics.checkNotNullParameter(deviceCommandsDialogFragment, "this$0");
        DeviceCommandAdapter adapter = deviceCommandsDialogFragment.commandAdapter;
        if (adapter != null) {
            
            // A null list throws NullPointerException here, before the adapter is touched, so the
            // old rows stay.
            Intrinsics.checkNotNullExpressionValue(list, "response");
            Intrinsics.checkNotNullParameter(list, "data");
            // Clearing before adding replaces the contents instead of appending. For example, 3
            // old commands plus 5 delivered leaves 5, not 8.
            adapter.commands.clear();
            adapter.commands.addAll(list);
            // refresh the whole list
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commandAdapter");
            throw null;
        }
    }
}

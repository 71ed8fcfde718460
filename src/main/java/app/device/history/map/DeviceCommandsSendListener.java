/*
 * Click handler on the command confirm dialog that sends one command to one device. It shows a
 * progress layout and reads the stored account, user and password through the repository's helper.
 * It then builds a Volley string request carrying those values, the device id and the command
 * name, and queues it. Replies go through a DeviceCommandsCallback that wraps the view model.
 * After queueing, the fragment's result, loading and status observers are attached to the view
 * model's LiveData. The fragment's viewBinding, viewModel and appContext must all be set before a
 * click.
 */
package app.device.history.map;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.data.remote.RequestQueueHolder;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceCommandsConfirmDialogFragment;
import app.data.remote.CommandMessageListener;
import app.data.remote.DeviceCommandRequest;
import app.data.remote.CommandsService;
import app.data.remote.CommandMessageErrorListener;
import app.model.DeviceCommandsData;
import app.ui.binding.LottieEmptyBinding;
import app.browse.DeviceCommandsCallback;
import app.browse.DeviceCommandsViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DeviceCommandsSendListener implements View.OnClickListener {
    /**
     * The dialog supplies the binding, view model, context and observers that the click uses.
     */
    public final DeviceCommandsConfirmDialogFragment fragment;

    /**
     * Identifies the target device. It is sent as the device field of the request.
     */
    public final String deviceId;

    /**
     * Only its name is read. The name is sent as the command text.
     */
    public final DeviceCommandsData commandsData;

    public DeviceCommandsSendListener(DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment, String str, DeviceCommandsData deviceCommandsData) {
        this.fragment = deviceCommandsConfirmDialogFragment;
        this.deviceId = str;
        this.commandsData = deviceCommandsData;
    }

    @Override
    public final void onClick(View view) {
        DeviceCommandsConfirmDialogFragment deviceCommandsConfirmDialogFragment = this.fragment;
        String str = this.deviceId;
        DeviceCommandsData deviceCommandsData = this.commandsData;
        
        // All three captured values must be non-null. Any null throws NullPointerException before
        // the UI changes.
        Intrinsics.checkNotNullParameter(deviceCommandsConfirmDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$deviceId");
        Intrinsics.checkNotNullParameter(deviceCommandsData, "$deviceCommandsData");
        
        String command = deviceCommandsData.name;
        
        LottieEmptyBinding binding = deviceCommandsConfirmDialogFragment.viewBinding;
        if (binding != null) {
            // The layout is made visible before the viewModel and appContext checks. If either of
            // them is unassigned, the exception leaves the progress layout showing.
            binding.secondLayout.setVisibility(View.VISIBLE);
            
            DeviceCommandsViewModel deviceCommandsViewModel = deviceCommandsConfirmDialogFragment.viewModel;
            if (deviceCommandsViewModel != null) {
                
                Context context = deviceCommandsConfirmDialogFragment.appContext;
                if (context != null) {
                    
                    Intrinsics.checkNotNullParameter(str, "device");
                    Intrinsics.checkNotNullParameter(command, "command");
                    Intrinsics.checkNotNullParameter(context, "appContext");
                    
                    // The callback is bound to this view model. A reply therefore reaches the view
                    // model's LiveData, which the observers attached below watch.
                    DeviceCommandsCallback callback = new DeviceCommandsCallback(deviceCommandsViewModel);
                    CommandsService repository = deviceCommandsViewModel.repository;
                    Objects.requireNonNull(repository);
                    
                    Intrinsics.checkNotNullParameter(str, "device");
                    Intrinsics.checkNotNullParameter(command, "command");
                    Intrinsics.checkNotNullParameter(context, "appContext");
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    // These three values are read from stored login data with appContext. They are
                    // read on each click, so a change to the stored values applies to the next
                    // send.
                    String account = repository.helper.getLoginValue(context, "account");
                    
                    String user = repository.helper.getLoginValue(context, "user");
                    
                    String password = repository.helper.getLoginValue(context, "password");
                    
                    Log.d("LOG - CommandsService..", Intrinsics.stringPlus("URL: ", "https://www.fleet-tracker.example/api/sendCommandVehicle.php"));
                    
                    // Every send goes through the app's one shared Volley queue.
                    RequestQueue requestQueue = RequestQueueHolder.get(context);
                    Intrinsics.checkNotNullExpressionValue(requestQueue, "newRequestQueue(appContext)");

                    // The success and error listeners wrap the same callback. Both outcomes are
                    // routed through one object.
                    CommandMessageListener listener = new CommandMessageListener(callback);
                    CommandMessageErrorListener errorListener = new CommandMessageErrorListener(callback);
                    
                    // The argument order is account, user, password, device, command, then URL and
                    // the two listeners.
                    Request<String> deviceCommandRequest = new DeviceCommandRequest(account, user, password, str, command, "https://www.fleet-tracker.example/api/sendCommandVehicle.php", listener, errorListener);
                    // 60000 is the first timeout in ms, with one retry and a backoff multiplier of
                    // 1.0. The retry's timeout becomes 60000 + 60000 × 1.0 = 120000 ms, so a
                    // silent server can hold the request for about 180 s.
                    deviceCommandRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    // add() only queues the request. The network call runs on Volley's threads,
                    // and onClick returns without waiting.
                    requestQueue.add(deviceCommandRequest);
                    
                    DeviceCommandsViewModel deviceCommandsViewModel2 = deviceCommandsConfirmDialogFragment.viewModel;
                    if (deviceCommandsViewModel2 != null) {
                        // The observers are attached after the request is queued, on the view
                        // lifecycle owner. LiveData delivers its latest value to a new
                        // observer, so a fast reply is not missed; but each click adds another
                        // subscription.
                        deviceCommandsViewModel2.result.observe(deviceCommandsConfirmDialogFragment.getViewLifecycleOwner(), deviceCommandsConfirmDialogFragment.commandObserver);
                        
                        DeviceCommandsViewModel deviceCommandsViewModel3 = deviceCommandsConfirmDialogFragment.viewModel;
                        if (deviceCommandsViewModel3 != null) {
                            // The loading flag feeds loadingObserver, which hides the progress
                            // layout made visible above.
                            deviceCommandsViewModel3.loading.observe(deviceCommandsConfirmDialogFragment.getViewLifecycleOwner(), deviceCommandsConfirmDialogFragment.loadingObserver);
                            
                            DeviceCommandsViewModel deviceCommandsViewModel4 = deviceCommandsConfirmDialogFragment.viewModel;
                            if (deviceCommandsViewModel4 != null) {
                                // The status stream is observed with errorObserver. All three
                                // subscriptions end when the view lifecycle owner is destroyed.
                                deviceCommandsViewModel4.status.observe(deviceCommandsConfirmDialogFragment.getViewLifecycleOwner(), deviceCommandsConfirmDialogFragment.errorObserver);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }
}

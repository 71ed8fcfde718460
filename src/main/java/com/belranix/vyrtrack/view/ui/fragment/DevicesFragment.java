/*
 * Shows every device of the account in a swipe-to-refresh list, filtered from the host activity's
 * toolbar search, and sends each row's command, location and history actions to their own
 * navigation screens. onCreateView checks the layout's required child views and wraps them in a
 * binding, and onViewCreated then builds the ViewModel and adapter, hooks up search and refresh,
 * and calls loadDevices. loadDevices starts a fetch through the ViewModel's repository with a
 * callback bound to that ViewModel, and registers the three observer fields on its items, loading
 * and status LiveData. Those observers, plus the public isLoaded and itemCount fields and
 * updateEmptyView, are what the separate observer and listener classes can reach through the
 * fragment they are given.
 */
package com.belranix.vyrtrack.view.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.belranix.ralegps.R;

import app.ui.binding.FrameSwipeBinding;
import app.model.FleetDevicesData;
import app.fleet.adapters.DeviceListAdapter;
import app.fleet.adapters.DeviceListAdapter.DeviceFilter;
import app.callbacks.DeviceActionListener;
import app.alerts.observer.DevicesDataObserver;
import app.alerts.observer.DevicesErrorObserver;
import app.alerts.observer.DevicesLoadingObserver;
import app.alerts.observer.DevicesRefreshListener;
import app.browse.DevicesLoadCallback;
import app.browse.DevicesViewModel;

import kotlin.Pair;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment representing a list of Items.
 */
public final class DevicesFragment extends Fragment implements SimpleSearchView.OnQueryTextListener, DeviceActionListener {

    /**
     * Filled in by onCreateView; onViewCreated, loadDevices and updateEmptyView all dereference
     * it, so they must run after onCreateView has returned.
     */
    public FrameSwipeBinding viewBinding;
    public DevicesViewModel viewModel;
    /**
     * Taken from the root view in onViewCreated and passed on to the adapter, the layout manager
     * and the repository call.
     */
    public Context appContext;
    public DeviceListAdapter deviceAdapter;
    /**
     * Built once in onViewCreated and reused unchanged by every loadDevices call.
     */
    public JSONObject params;
    /**
     * Only read here: loadDevices hides the binding's secondLayout when true and shows it when
     * false, before the request is sent.
     */
    public boolean isLoaded;
    /**
     * updateEmptyView shows the empty text only when this is 0; this class never writes it.
     */
    public int itemCount;
    public CountDownTimer refreshTimer;
    public boolean isActive = true;

    @SuppressWarnings("unused")
    public static final int INITIAL_FLAG = 0;

    /**
     * Each observer is built with this fragment, and the same three instances are passed to
     * observe on every loadDevices call.
     */
    public final Observer<List> deviceListObserver = new DevicesDataObserver(this);
    public final Observer<Boolean> deviceLoadingObserver = new DevicesLoadingObserver(this);
    public final Observer<String> deviceErrorObserver = new DevicesErrorObserver(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment and bind its views
        View view = inflater.inflate(R.layout.fragment_devices, container, false);
        // id always names the view about to be looked up, so a null from findViewById reports that
        // view; if rv_devices_list is missing, id is still R.id.rv_devices_list when the exception
        // is built.
        int id = R.id.rl_devices_list;
        RelativeLayout listLayout = view.findViewById(R.id.rl_devices_list);
        if (listLayout != null) {
            id = R.id.rl_devices_loader;
            RelativeLayout loaderLayout = view.findViewById(R.id.rl_devices_loader);
            if (loaderLayout != null) {
                id = R.id.rv_devices_list;
                RecyclerView recyclerView = view.findViewById(R.id.rv_devices_list);
                if (recyclerView != null) {
                    id = R.id.srl_devices;
                    SwipeRefreshLayout refreshLayout = view.findViewById(R.id.srl_devices);
                    if (refreshLayout != null) {
                        id = R.id.tv_no_devices;
                        AppCompatTextView emptyText = view.findViewById(R.id.tv_no_devices);
                        if (emptyText != null) {
                            // The cast requires the layout's root to be a FrameLayout; any other
                            // root throws ClassCastException here.
                            FrameLayout root = (FrameLayout) view;
                            viewBinding = new FrameSwipeBinding(root, listLayout, loaderLayout, recyclerView,
                                    refreshLayout, emptyText);

                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        appContext = view.getContext();

        // Scoped to this fragment, so a view recreated after a configuration change gets the same
        // DevicesViewModel and its LiveData back.
        viewModel = new ViewModelProvider(this).get(DevicesViewModel.class);

        deviceAdapter = new DeviceListAdapter(this, appContext);

        Activity activity = getActivity();
        // The search bar lives in the host activity's layout; with no activity or no such view the
        // step is skipped.
        RelativeLayout layoutSearch = activity == null ? null : activity.findViewById(R.id.rl_toolbar_main_search);
        if (layoutSearch != null) {
            layoutSearch.setVisibility(View.VISIBLE);
        }
        Activity hostActivity = getActivity();
        SimpleSearchView simpleSearchView = hostActivity == null ? null : hostActivity.findViewById(R.id.ssv_toolbar_main);
        if (simpleSearchView != null) {
            // Search text then reaches onQueryTextChange and onQueryTextSubmit, which filter the
            // adapter.
            simpleSearchView.setOnQueryTextListener(this);
        }


        // Set the parameters...
        params = new JSONObject();
        try {
            params.put("fleet", "all"); // All devices...
            params.put("format", "1");
        } catch (JSONException e) {
            // sneakyThrow rethrows the checked JSONException unchanged, so onViewCreated needs no
            // throws clause.
            throw sneakyThrow(e);
        }

        // Set refresh listener
        viewBinding.refreshLayout.setOnRefreshListener(new DevicesRefreshListener(this));

        // Set the adapter
        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setAdapter(deviceAdapter);

        // Load devices from the API
        loadDevices();
    }

    /**
     * Each call, including any made again later, sends a new repository request; data arrives
     * asynchronously through DevicesLoadCallback into the ViewModel and then the observers.
     */
    public final void loadDevices() {
        // Check the data loading state
        if (isLoaded) {
            viewBinding.secondLayout.setVisibility(View.GONE);
        } else {
            viewBinding.secondLayout.setVisibility(View.VISIBLE);
        }
        // Load this device info from the API
        viewModel.repository.getFleetVehicles(appContext, params, new DevicesLoadCallback(viewModel));
        // Set the view model observers...
        viewModel.items.observe(getViewLifecycleOwner(), deviceListObserver);
        // LiveData ignores a repeat observe with the same observer and owner, so repeated loads
        // keep one registration each; tying them to the view's lifecycle stops delivery once the
        // view is destroyed.
        viewModel.loading.observe(getViewLifecycleOwner(), deviceLoadingObserver);
        viewModel.status.observe(getViewLifecycleOwner(), deviceErrorObserver);
    }

    /**
     * Driven only by itemCount, so it must be called after that count changes for the empty text
     * to match the list.
     */
    public final void updateEmptyView() {
        if (itemCount == 0) {
            viewBinding.emptyText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("LOG - DevicesFragment", "onQueryTextSubmit: " + query);
        // The check covers a search callback arriving before onViewCreated has created the
        // adapter.
        if (deviceAdapter != null) {
            // A new DeviceFilter inner instance, bound to deviceAdapter, is made for each query.
            deviceAdapter.new DeviceFilter().filter(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("LOG - DevicesFragment", "onQueryTextChange: " + newText);
        if (deviceAdapter != null) {
            deviceAdapter.new DeviceFilter().filter(newText);
        }
        return true;
    }


    @Override
    public boolean onQueryTextCleared() {
        return true;
    }

    @Override
    public void onCommands(FleetDevicesData fleetDevicesData, int position) {
        // All three action handlers build this same two-key bundle from the row's device and
        // differ only in the destination id.
        Bundle bundle = BundleKt.bundleOf(
                new Pair("deviceId", fleetDevicesData.deviceId),
                new Pair("deviceDesc", fleetDevicesData.deviceDesc)
        );
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.navigation_commands, bundle, null);
    }

    @Override
    public void onLocation(FleetDevicesData fleetDevicesData, int position) {
        Bundle bundle = BundleKt.bundleOf(
                new Pair("deviceId", fleetDevicesData.deviceId),
                new Pair("deviceDesc", fleetDevicesData.deviceDesc)
        );
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.navigation_device_location_map, bundle, null);
    }

    @Override
    public void onHistory(FleetDevicesData fleetDevicesData, int position) {
        Bundle bundle = BundleKt.bundleOf(
                new Pair("deviceId", fleetDevicesData.deviceId),
                new Pair("deviceDesc", fleetDevicesData.deviceDesc)
        );
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.navigation_device_history, bundle, null);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown is rethrown as is and no RuntimeException is ever
        // returned; the declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

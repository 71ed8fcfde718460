/*
 * Shows the account's fleets in a swipe-to-refresh list with toolbar search filtering, and opens a
 * fleet map screen with the chosen fleet's id and description. onCreateView checks seven required
 * child views and wraps them in a binding; onViewCreated creates the ViewModel and adapter,
 * attaches the header click, search and refresh listeners, and calls loadFleets. loadFleets builds
 * a Volley request from stored login values and adds it to the shared queue; its response and
 * error listeners both report to a FleetsLoadCallback bound to the ViewModel, whose items, loading
 * and status LiveData drive the three observer fields. updateEmptyView switches between the empty
 * text and the binding's firstLayout according to itemCount.
 */
package com.belranix.vyrtrack.view.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.data.remote.RequestQueueHolder;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.belranix.ralegps.R;

import app.ui.binding.FrameRecyclerExtraBinding;
import app.model.FleetData;
import app.data.remote.FleetService;
import app.data.remote.FleetErrorListener;
import app.data.remote.FleetGroupsListener;
import app.data.remote.FleetGroupsRequest;
import app.fleet.adapters.FleetListAdapter;
import app.callbacks.SelectionListener;
import app.alerts.observer.FleetsClickListener;
import app.alerts.observer.FleetsDataObserver;
import app.alerts.observer.FleetsErrorObserver;
import app.alerts.observer.FleetsLoadingObserver;
import app.alerts.observer.FleetsRefreshListener;
import app.browse.FleetsLoadCallback;
import app.browse.FleetsViewModel;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public final class FleetsFragment extends Fragment implements SimpleSearchView.OnQueryTextListener, SelectionListener {

    /**
     * Filled in by onCreateView; every later method reads it, so none of them may run before
     * onCreateView returns.
     */
    public FrameRecyclerExtraBinding viewBinding;
    public FleetsViewModel viewModel;
    public Context appContext;
    public FleetListAdapter fleetAdapter;
    /**
     * Only read here: updateEmptyView treats 0 as an empty list; this class never writes it.
     */
    public int itemCount;

    @SuppressWarnings("unused")
    public static final int INITIAL_FLAG = 0;

    /**
     * Built with this fragment and reused as the same instances on every loadFleets call.
     */
    public final Observer<List> fleetListObserver = new FleetsDataObserver(this);
    public final Observer<Boolean> fleetLoadingObserver = new FleetsLoadingObserver(this);
    public final Observer<String> fleetErrorObserver = new FleetsErrorObserver(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment and bind its views
        View view = inflater.inflate(R.layout.fragment_fleets, container, false);
        // id always holds the view being looked up next, so the exception names the first missing
        // one; if rl_fleets_loader is absent, id is R.id.rl_fleets_loader when thrown.
        int id = R.id.ly_fleets_view_map;
        LinearLayout viewMapLayout = view.findViewById(R.id.ly_fleets_view_map);
        if (viewMapLayout != null) {
            id = R.id.rl_container_buttons;
            RelativeLayout buttonsLayout = view.findViewById(R.id.rl_container_buttons);
            if (buttonsLayout != null) {
                id = R.id.rl_fleets_list;
                RelativeLayout listLayout = view.findViewById(R.id.rl_fleets_list);
                if (listLayout != null) {
                    id = R.id.rl_fleets_loader;
                    RelativeLayout loaderLayout = view.findViewById(R.id.rl_fleets_loader);
                    if (loaderLayout != null) {
                        id = R.id.rv_fleets_list;
                        RecyclerView recyclerView = view.findViewById(R.id.rv_fleets_list);
                        if (recyclerView != null) {
                            id = R.id.srl_fleets;
                            SwipeRefreshLayout refreshLayout = view.findViewById(R.id.srl_fleets);
                            if (refreshLayout != null) {
                                id = R.id.tv_no_fleets;
                                AppCompatTextView emptyText = view.findViewById(R.id.tv_no_fleets);
                                if (emptyText != null) {
                                    // Requires the layout's root to be a FrameLayout, otherwise a
                                    // ClassCastException is thrown here.
                                    FrameLayout root = (FrameLayout) view;
                                    viewBinding = new FrameRecyclerExtraBinding(root, viewMapLayout, buttonsLayout,
                                            listLayout, loaderLayout, recyclerView, refreshLayout, emptyText);

                                    return root;
                                }
                            }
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

        // Scoped to this fragment, so a recreated view gets the same FleetsViewModel and its
        // LiveData.
        viewModel = new ViewModelProvider(this).get(FleetsViewModel.class);

        fleetAdapter = new FleetListAdapter(this, appContext);

        // FleetsClickListener receives this fragment, so it can reach its public members such as
        // openFleetMap.
        viewBinding.headerLayout.setOnClickListener(new FleetsClickListener(this));

        Activity activity = getActivity();
        // The search bar belongs to the host activity; with no activity or no such view the step
        // is skipped.
        RelativeLayout layoutSearch = activity == null ? null : activity.findViewById(R.id.rl_toolbar_main_search);
        if (layoutSearch != null) {
            layoutSearch.setVisibility(View.VISIBLE);
        }
        Activity hostActivity = getActivity();
        SimpleSearchView simpleSearchView = hostActivity == null ? null : hostActivity.findViewById(R.id.ssv_toolbar_main);
        if (simpleSearchView != null) {
            simpleSearchView.setOnQueryTextListener(this);
        }

        // Set refresh listener
        viewBinding.refreshLayout.setOnRefreshListener(new FleetsRefreshListener(this));

        // Set the adapter
        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setAdapter(fleetAdapter);

        // Load fleets from the API
        loadFleets();
    }

    /**
     * Each call adds a new request to the app's shared Volley queue. Results reach the ViewModel
     * through the callback and then the observers registered below.
     */
    public final void loadFleets() {

        // Shown at the start of every load, before the request is queued; this method never hides
        // it.
        viewBinding.thirdLayout.setVisibility(View.VISIBLE);
        // Load the fleet list from the API with the stored credentials
        FleetService repository = viewModel.repository;
        FleetsLoadCallback callback = new FleetsLoadCallback(viewModel);
        // A fresh empty list per call, handed to the response listener, so one request's results
        // never land in an earlier request's list.
        ArrayList<FleetData> fleetList = new ArrayList<>();
        // Login values are read on every call, so credentials saved since the last load are used
        // on the next one.
        String account = repository.client.getLoginValue(appContext, "account");
        String user = repository.client.getLoginValue(appContext, "user");
        String password = repository.client.getLoginValue(appContext, "password");
        String url = "https://www.fleet-tracker.example/api/getListFleets.php";
        Log.d("LOG - FleetService... ", "URL: " + url);
        // Requests go to the queue returned by RequestQueueHolder for this context, not to one
        // owned by the fragment.
        RequestQueue queue = RequestQueueHolder.get(appContext);
        // Both listeners hold the same callback, so success and failure reach the ViewModel by one
        // path.
        FleetGroupsListener responseListener = new FleetGroupsListener(fleetList, callback);
        FleetErrorListener errorListener = new FleetErrorListener(callback);
        Request<?> request = new FleetGroupsRequest(account, user, password, "1", "0", url,
                responseListener, errorListener);
        // Timeout 60000 ms, one retry, multiplier 1.0: Volley grows the timeout by 60000 × 1.0 to
        // 120000 ms for the retry, so the error listener can fire after about three minutes in the
        // worst case.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        queue.add(request);
        // Set the view model observers...
        viewModel.items.observe(getViewLifecycleOwner(), fleetListObserver);
        // Repeat observe calls with the same observer and view lifecycle owner are ignored by
        // LiveData, so repeated loads keep one registration per LiveData.
        viewModel.loading.observe(getViewLifecycleOwner(), fleetLoadingObserver);
        viewModel.status.observe(getViewLifecycleOwner(), fleetErrorObserver);
    }

    /**
     * With itemCount 0 the empty text shows and firstLayout is hidden; with any other count, for
     * example 3, the two are swapped.
     */
    public final void updateEmptyView() {
        if (itemCount == 0) {
            viewBinding.emptyText.setVisibility(View.VISIBLE);
            viewBinding.firstLayout.setVisibility(View.GONE);
        } else {
            viewBinding.emptyText.setVisibility(View.GONE);
            viewBinding.firstLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes fleetId and fleetDesc as bundle arguments to the navigation_fleets_map destination
     * through the fragment's NavController.
     */
    public final void openFleetMap(String fleetId, String fleetDesc) {
        Bundle bundle = BundleKt.bundleOf(
                new Pair("fleetId", fleetId),
                new Pair("fleetDesc", fleetDesc)
        );
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.navigation_fleets_map, bundle, null);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("LOG - FleetsFragment...", "onQueryTextSubmit: " + query);
        // The check covers a search callback arriving before onViewCreated has created the
        // adapter.
        if (fleetAdapter != null) {
            // A new FleetFilter inner instance, bound to fleetAdapter, is created for each query.
            fleetAdapter.new FleetFilter().filter(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("LOG - FleetsFragment...", "onQueryTextChange: " + newText);
        if (fleetAdapter != null) {
            fleetAdapter.new FleetFilter().filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextCleared() {
        return true;
    }

    @Override
    public void onSelect(FleetData fleetData, int position) {
        // A selected row opens the map with that row's id and description, the same path
        // openFleetMap offers to other callers.
        openFleetMap(fleetData.id, fleetData.desc);
    }
}

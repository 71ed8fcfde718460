/*
 * Shows the account's alerts in a swipe-to-refresh list and opens a detail dialog for a tapped
 * alert. onCreateView inflates the layout into a FrameRecyclerBinding, failing with the first
 * missing view's id. onViewCreated creates the view model and adapter, hides the host's search
 * layout, wires the refresh listener and list, then calls loadAlerts. loadAlerts queues a Volley
 * request with the stored credentials, whose listeners report through AlertsLoadCallback. It then
 * observes the view model's items, loading and status. updateEmptyView switches between the empty
 * text and the list by alertCount.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.data.remote.RequestQueueHolder;
import com.belranix.ralegps.R;

import app.ui.binding.FrameRecyclerBinding;
import app.model.AlertData;
import app.callback.ResultCallback;
import app.callbacks.ActionListener;
import app.data.remote.AlertErrorListener;
import app.data.remote.AlertsRequest;
import app.data.remote.AlertsResponseListener;
import app.data.remote.AlertService;
import app.fleet.adapters.AlertListAdapter;
import app.alerts.observer.AlertsErrorObserver;
import app.alerts.observer.AlertsLoadingObserver;
import app.alerts.observer.AlertsObserver;
import app.alerts.observer.AlertsRefreshListener;
import app.browse.AlertsLoadCallback;
import app.browse.AlertsViewModel;

import kotlin.Pair;

import java.util.ArrayList;

/**
 * A fragment representing the list of the account's alerts.
 */
public final class AlertsFragment extends Fragment implements ActionListener {

    public FrameRecyclerBinding viewBinding;
    public AlertsViewModel viewModel;
    public Context appContext;
    public AlertListAdapter alertAdapter;
    /**
     * Read here only by updateEmptyView; its initial value 0 shows the empty message.
     */
    public int alertCount;

    /**
     * Created once per fragment instance and reused by every loadAlerts call.
     */
    public final AlertsObserver alertListObserver = new AlertsObserver(this);
    public final Observer<Boolean> alertLoadingObserver = new AlertsLoadingObserver(this);
    public final Observer<String> alertErrorObserver = new AlertsErrorObserver(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment and bind its views
        View view = inflater.inflate(R.layout.fragment_alerts, container, false);
        // id follows each lookup so the exception below names the first view not found; if, say,
        // only the swipe layout is missing, id is R.id.srl_alerts when the throw runs.
        int id = R.id.rl_alerts_list;
        RelativeLayout listLayout = view.findViewById(R.id.rl_alerts_list);
        if (listLayout != null) {
            id = R.id.rl_alerts_loader;
            RelativeLayout loaderLayout = view.findViewById(R.id.rl_alerts_loader);
            if (loaderLayout != null) {
                id = R.id.rv_alerts_list;
                RecyclerView recyclerView = view.findViewById(R.id.rv_alerts_list);
                if (recyclerView != null) {
                    id = R.id.srl_alerts;
                    SwipeRefreshLayout refreshLayout = view.findViewById(R.id.srl_alerts);
                    if (refreshLayout != null) {
                        id = R.id.tv_no_alerts;
                        AppCompatTextView emptyText = view.findViewById(R.id.tv_no_alerts);
                        if (emptyText != null) {
                            // The cast requires the layout's root to be a FrameLayout.
                            FrameLayout root = (FrameLayout) view;
                            viewBinding = new FrameRecyclerBinding(root, listLayout, loaderLayout, recyclerView,
                                    refreshLayout, emptyText);

                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        appContext = view.getContext();

        // Scoped to this fragment, so the view model outlives a view recreation but not the
        // fragment.
        viewModel = new ViewModelProvider(this).get(AlertsViewModel.class);

        alertAdapter = new AlertListAdapter(this, appContext);

        // The alert list has no filter: the host activity's search bar is hidden on this tab.
        Activity activity = getActivity();
        // getActivity is null while the fragment is detached; the search layout is then left
        // untouched.
        RelativeLayout layoutSearch = activity == null ? null : activity.findViewById(R.id.rl_toolbar_main_search);
        if (layoutSearch != null) {
            layoutSearch.setVisibility(View.GONE);
        }

        // Set refresh listener
        viewBinding.refreshLayout.setOnRefreshListener(new AlertsRefreshListener(this));

        // Set the adapter
        RecyclerView recyclerView = viewBinding.recyclerView;
        // A LinearLayoutManager with default settings lays the alerts out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setAdapter(alertAdapter);

        // Load alerts from the API
        loadAlerts();
    }

    @SuppressWarnings("unchecked")
    public final void loadAlerts() {
        // Shown at the start of each load, before the request is queued.
        viewBinding.secondLayout.setVisibility(View.VISIBLE);
        // Load the alert list from the API with the stored credentials
        AlertService repository = viewModel.repository;
        // The same callback goes to the response listener, together with the empty alertList, and
        // to the error listener.
        ResultCallback callback = new AlertsLoadCallback(viewModel);
        ArrayList<AlertData> alertList = new ArrayList<>();
        // The three credentials are the stored login values under the keys account, user and
        // password.
        String account = repository.helper.getLoginValue(appContext, "account");
        String user = repository.helper.getLoginValue(appContext, "user");
        String password = repository.helper.getLoginValue(appContext, "password");
        String url = "https://www.fleet-tracker.example/api/getListAlerts.php";
        Log.d("LOG - AlertService... ", "URL: " + url);
        RequestQueue queue = RequestQueueHolder.get(appContext);
        Request<?> request = new AlertsRequest(account, user, password, url,
                new AlertsResponseListener(alertList, callback), new AlertErrorListener(callback));
        // 60000 ms timeout, one retry and backoff multiplier 1.0. Volley's retry raises the
        // timeout by 60000 × 1.0 to 120000 ms, so a request that keeps timing out reaches the
        // error listener after about three minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        // Queuing before the observers are registered loses nothing: LiveData hands an observer
        // its latest value when it starts observing.
        queue.add(request);
        // Set the view model observers...
        viewModel.items.observe(getViewLifecycleOwner(), alertListObserver);
        viewModel.loading.observe(getViewLifecycleOwner(), alertLoadingObserver);
        viewModel.status.observe(getViewLifecycleOwner(), alertErrorObserver);
    }

    public final void updateEmptyView() {
        // With alertCount 0 the empty text shows and firstLayout is gone; with 3, the empty text
        // is gone and firstLayout shows.
        if (alertCount == 0) {
            viewBinding.emptyText.setVisibility(View.VISIBLE);
            viewBinding.firstLayout.setVisibility(View.GONE);
        } else {
            viewBinding.emptyText.setVisibility(View.GONE);
            viewBinding.firstLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tapped alert opens the alert detail dialog; the key alertData is the argument it reads.
     */
    @Override
    public void onAction(AlertData data, int position) {
        // bundleOf stores the value by its runtime type, and the detail dialog reads it back with
        // getSerializable.
        Bundle bundle = BundleKt.bundleOf(new Pair("alertData", data));
        // Navigates to the detail destination with no NavOptions.
        NavHostFragment.findNavController(this).navigate(R.id.navigation_alert_detail, bundle, null);
    }
}

/*
 * Click handler that submits a share-location request. It collects the login values, the
 * fragment's deviceId and the date and time inputs into a JSON body, shows secondLayout and queues
 * a Volley MapRequest whose success and error listeners report into a ShareLocationCallback built
 * on the dialog's view model. It then observes the view model's item, loading and status values
 * with the fragment's deviceObserver, flagObserver and textObserver, so the result reaches the
 * screen through those observers rather than through this method.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import app.data.remote.ShareLocationService;
import app.data.remote.MapRequest;
import app.data.remote.ShareErrorListener;
import app.data.remote.UrlResponseListener;
import app.ui.binding.SearchBarBinding;
import app.util.AppUtils;
import app.browse.ShareLocationViewModel;
import app.browse.ShareLocationCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.data.remote.RequestQueueHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareSubmitClickListener implements View.OnClickListener {

    public final ShareLocationDialogFragment fragment;

    public ShareSubmitClickListener(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Account, user and password are read from the login store one after another; each
            // read re-fetches function and appContext, and whichever is unset raises
            // UninitializedPropertyAccessException named after it.
            AppUtils appUtils = fragment.function;
            if (appUtils != null) {
                Context context = fragment.appContext;
                if (context != null) {
                    String account = appUtils.getLoginValue(context, "account");
                    AppUtils appUtils2 = fragment.function;
                    if (appUtils2 != null) {
                        Context context2 = fragment.appContext;
                        if (context2 != null) {
                            String user = appUtils2.getLoginValue(context2, "user");
                            AppUtils appUtils3 = fragment.function;
                            if (appUtils3 != null) {
                                Context context3 = fragment.appContext;
                                if (context3 != null) {
                                    String password = appUtils3.getLoginValue(context3, "password");
                                    String str = fragment.deviceId;
                                    // deviceId must be set before submitting; a null one raises
                                    // the same exception under deviceId before either input is
                                    // read.
                                    if (str != null) {
                                        AppUtils appUtils4 = fragment.function;
                                        if (appUtils4 != null) {
                                            SearchBarBinding viewBinding = fragment.viewBinding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                            // The first input is expected as dd/MM/yyyy and is
                                            // converted to yyyy-MM-dd for the request, so
                                            // day-first text becomes year-first.
                                            String date = appUtils4.convertDateFormat(viewBinding.firstInput.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd");
                                            SearchBarBinding viewBinding2 = fragment.viewBinding;
                                            if (viewBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                            // The time text is put into the body as typed, with no
                                            // format change.
                                            Editable time = viewBinding2.secondInput.getText();
                                            // The body carries account, user, password, vehicle,
                                            // date and time, where vehicle is the fragment's
                                            // deviceId.
                                            JSONObject params = new JSONObject();
                                            params.put("account", account);
                                            params.put("user", user);
                                            params.put("password", password);
                                            params.put("vehicle", str);
                                            params.put("date", date);
                                            params.put("time", time);
                                            SearchBarBinding viewBinding3 = fragment.viewBinding;
                                            if (viewBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                            // secondLayout is shown before the request is queued,
                                            // so it is visible while the request is pending.
                                            viewBinding3.secondLayout.setVisibility(View.VISIBLE);
                                            ShareLocationViewModel shareLocationViewModel = fragment.viewModel;
                                            if (shareLocationViewModel != null) {
                                                Context context4 = fragment.appContext;
                                                if (context4 != null) {
                                                    Intrinsics.checkNotNullParameter(context4, "appContext");
                                                    Intrinsics.checkNotNullParameter(params, "params");
                                                    // The view model's repository is the
                                                    // ShareLocationService; requireNonNull stops here if
                                                    // it is null, before anything is logged or queued.
                                                    ShareLocationService shareLocationService = shareLocationViewModel.repository;
                                                    // One callback instance is shared by the success and
                                                    // error listeners, so both outcomes report to the
                                                    // same view model.
                                                    ShareLocationCallback shareLocationCallback = new ShareLocationCallback(shareLocationViewModel);
                                                    Objects.requireNonNull(shareLocationService);
                                                    Intrinsics.checkNotNullParameter(context4, "appContext");
                                                    Intrinsics.checkNotNullParameter(params, "params");
                                                    Intrinsics.checkNotNullParameter(shareLocationCallback, "callback");
                                                    Log.d("LOG - LoginService... ", Intrinsics.stringPlus("URL: ", "https://www.tracker.example/api/getSharedLocation.php"));
                                                    // The request goes through the app's shared queue.
                                                    RequestQueue requestQueue = RequestQueueHolder.get(context4);
                                                    Intrinsics.checkNotNullExpressionValue(requestQueue, "newRequestQueue(appContext)");
                                                    // The success listener gets both the request body
                                                    // and the callback.
                                                    UrlResponseListener urlResponseListener = new UrlResponseListener(params, shareLocationCallback);
                                                    ShareErrorListener tokenErrorListener = new ShareErrorListener(shareLocationCallback);
                                                    // MapRequest is built with the JSON body, the
                                                    // endpoint address and both listeners, and yields a
                                                    // String result.
                                                    Request<String> mapRequest = new MapRequest(params, "https://www.tracker.example/api/getSharedLocation.php", urlResponseListener, tokenErrorListener);
                                                    // This DefaultRetryPolicy allows one retry with a
                                                    // 60000 ms first timeout; with backoff 1.0 the retry
                                                    // waits 60000 + 60000 × 1.0 = 120000 ms, so an
                                                    // unresponsive server takes up to 180000 ms before
                                                    // the error listener runs.
                                                    mapRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                                                    requestQueue.add(mapRequest);
                                                    ShareLocationViewModel shareLocationViewModel2 = fragment.viewModel;
                                                    if (shareLocationViewModel2 != null) {
                                                        // observe is called with the view lifecycle owner,
                                                        // tying the observers to the dialog's view;
                                                        // attaching them after add is still in time, since
                                                        // Volley posts results to the main thread, which
                                                        // this click handler holds until it returns.
                                                        shareLocationViewModel2.item.observe(fragment.getViewLifecycleOwner(), fragment.deviceObserver);
                                                        ShareLocationViewModel shareLocationViewModel3 = fragment.viewModel;
                                                        if (shareLocationViewModel3 != null) {
                                                            shareLocationViewModel3.loading.observe(fragment.getViewLifecycleOwner(), fragment.flagObserver);
                                                            ShareLocationViewModel shareLocationViewModel4 = fragment.viewModel;
                                                            if (shareLocationViewModel4 != null) {
                                                                shareLocationViewModel4.status.observe(fragment.getViewLifecycleOwner(), fragment.textObserver);
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("function");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("function");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("function");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("function");
            throw null;
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, which onClick cannot declare; it
            // is rethrown unchanged, and no request is queued if it occurs.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the same exception object propagates; the
        // RuntimeException return type exists only so the call can be written after throw.
        throw (T) thrown;
    }
}

/*
 * Reads the account, user and password fields of the login form, checks them, and sends them as a
 * JSON login request on a Volley queue while a loader dialog is shown. The request's outcome is
 * routed through LoginCallback into the view model, whose item, status and loading LiveData this
 * handler then observes with the activity's responseObserver, errorObserver and finishedObserver.
 * Many activity fields are read along the way, and each null one throws the Kotlin
 * uninitialized-property exception. So viewBinding, viewModel and appContext must be set before a
 * click arrives.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.activity.LoginActivity;

import app.data.remote.LoginService;
import app.data.remote.LoginErrorListener;
import app.data.remote.LoginRequest;
import app.data.remote.LoginResponseListener;
import app.ui.binding.EditFormBinding;
import app.browse.LoginCallback;
import app.browse.LoginViewModel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import app.data.remote.RequestQueueHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the login button. It holds the activity whose form values, dialog and view
 * model it reads and writes.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // JSONObject.put declares JSONException, so the whole body sits in one try. Any such
        // failure is rethrown unchecked instead of being handled.
        try {
            LoginActivity loginActivity = this.loginActivity;
            int i = LoginActivity.INIT_MARKER;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            EditFormBinding editFormBinding = loginActivity.viewBinding;
            String viewBindingField = "viewBinding";
            String usernameField = "username";
            if (editFormBinding != null) {
                // Each input is trimmed before it is stored, so a field of only spaces counts as
                // empty in the checks below. The binding is read again before each field:
                // firstInput becomes account, thirdInput becomes username and secondInput becomes
                // password.
                loginActivity.account = kotlin.text.StringsKt.trim(String.valueOf(editFormBinding.firstInput.getText())).toString();
                EditFormBinding usernameBinding = loginActivity.viewBinding;
                if (usernameBinding != null) {
                    loginActivity.username = kotlin.text.StringsKt.trim(String.valueOf(usernameBinding.thirdInput.getText())).toString();
                    EditFormBinding passwordBinding = loginActivity.viewBinding;
                    if (passwordBinding != null) {
                        loginActivity.password = kotlin.text.StringsKt.trim(String.valueOf(passwordBinding.secondInput.getText())).toString();
                        String accountValue = loginActivity.account;
                        String accountField = "account";
                        // Account is optional: an empty value is replaced by "sysadmin". For
                        // example, typing three spaces trims to "", which then becomes "sysadmin"
                        // and is sent as the account.
                        if (accountValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(accountField);
                            throw null;
                        } else if (accountValue.length() == 0) {
                            loginActivity.account = "sysadmin";
                        }
                        String usernameValue = loginActivity.username;
                        if (usernameValue != null) {
                            // User and password are both required. If either is empty after
                            // trimming, the form toast is shown and no request or loader dialog is
                            // created.
                            boolean isEmpty = usernameValue.length() == 0;
                            String passwordField = "password";
                            if (!isEmpty) {
                                String passwordValue = loginActivity.password;
                                if (passwordValue != null) {
                                    if (passwordValue.length() == 0) {
                                        Context context = loginActivity.appContext;
                                        if (context == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                            throw null;
                                        } else {
                                            Toast.makeText(context, "Completar formulario", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else {
                                        // The request body uses the keys account, user and
                                        // password. For example,
                                        // {"account":"sysadmin","user":"u1","password":"p1"} is
                                        // sent for an empty account field.
                                        JSONObject params = new JSONObject();
                                        String accountParam = loginActivity.account;
                                        if (accountParam == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException(accountField);
                                            throw null;
                                        }
                                        params.put(accountField, accountParam);
                                        String usernameParam = loginActivity.username;
                                        if (usernameParam != null) {
                                            params.put("user", usernameParam);
                                            String passwordParam = loginActivity.password;
                                            if (passwordParam != null) {
                                                params.put(passwordField, passwordParam);
                                                Context dialogContext = loginActivity.appContext;
                                                if (dialogContext != null) {
                                                    // The loader is stored in alertDialogProgress before
                                                    // the request is queued. This lets
                                                    // ProgressDismissObserver find and dismiss it once
                                                    // the loading LiveData emits.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                                                    LayoutInflater layoutInflater = loginActivity.getLayoutInflater();
                                                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                                                    builder.setView(layoutInflater.inflate(R.layout.layout_loader_dialog, null));
                                                    AlertDialog dialog = builder.create();
                                                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                                                    loginActivity.alertDialogProgress = dialog;
                                                    dialog.show();
                                                    LoginViewModel loginViewModel = loginActivity.viewModel;
                                                    if (loginViewModel != null) {
                                                        Context requestContext = loginActivity.appContext;
                                                        if (requestContext != null) {
                                                            Intrinsics.checkNotNullParameter(requestContext, "appContext");
                                                            Intrinsics.checkNotNullParameter(params, "params");
                                                            // The view model's repository service builds and
                                                            // queues the request. LoginCallback is created
                                                            // around the view model, so both the response and
                                                            // error listeners report back into it.
                                                            LoginService loginService = loginViewModel.repository;
                                                            LoginCallback callback = new LoginCallback(loginViewModel);
                                                            Objects.requireNonNull(loginService);
                                                            Intrinsics.checkNotNullParameter(requestContext, "appContext");
                                                            Intrinsics.checkNotNullParameter(params, "params");
                                                            Intrinsics.checkNotNullParameter(callback, "callback");
                                                            StringBuilder sb = new StringBuilder();
                                                            String loginUrl = "https://www.vehicle-tracking.example/api/doLogin.php";
                                                            sb.append("URL: ");
                                                            sb.append(loginUrl);
                                                            Log.d("LOG - LoginService... ", sb.toString());
                                                            // The queue is taken from RequestQueueHolder for the
                                                            // application context rather than being created per
                                                            // click.
                                                            RequestQueue requestQueue = RequestQueueHolder.get(requestContext);
                                                            Intrinsics.checkNotNullExpressionValue(requestQueue, "newRequestQueue(appContext)");
                                                            // The response listener also receives the params
                                                            // that were sent, and the response and error
                                                            // listeners share the same callback.
                                                            LoginResponseListener responseListener = new LoginResponseListener(params, callback);
                                                            LoginErrorListener errorListener = new LoginErrorListener(callback);
                                                            LoginRequest request = new LoginRequest(params, loginUrl, responseListener, errorListener);
                                                            // The timeout is 60000 ms, with one retry and a
                                                            // backoff multiplier of 1.0. Volley grows the
                                                            // timeout by timeout × 1.0 on retry, so the first
                                                            // attempt waits 60 s and the retry waits 120 s. A
                                                            // silent server can therefore delay the error
                                                            // listener by about 180 s.
                                                            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                                                            // Volley delivers results on the main thread, after
                                                            // this click handler has returned. Attaching the
                                                            // observers after queueing therefore does not miss
                                                            // the outcome.
                                                            requestQueue.add(request);
                                                            LoginViewModel responseViewModel = loginActivity.viewModel;
                                                            if (responseViewModel != null) {
                                                                // Each observer is bound to the activity's
                                                                // lifecycle. Observing the same observer again with
                                                                // the same owner is ignored by LiveData, so repeated
                                                                // clicks do not stack duplicate observers.
                                                                responseViewModel.item.observe(loginActivity, loginActivity.responseObserver);
                                                                LoginViewModel errorViewModel = loginActivity.viewModel;
                                                                if (errorViewModel != null) {
                                                                    errorViewModel.status.observe(loginActivity, loginActivity.errorObserver);
                                                                    LoginViewModel finishedViewModel = loginActivity.viewModel;
                                                                    if (finishedViewModel != null) {
                                                                        finishedViewModel.loading.observe(loginActivity, loginActivity.finishedObserver);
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
                                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(passwordField);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(usernameField);
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(passwordField);
                                    throw null;
                                }
                            } else {
                                // Reached when the trimmed user is empty; the password is not
                                // looked at in this case.
                                Context context = loginActivity.appContext;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                Toast.makeText(context, "Completar formulario", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(usernameField);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(viewBindingField);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(viewBindingField);
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(viewBindingField);
                throw null;
            }
        } catch (JSONException e) {
            // onClick cannot declare the checked JSONException, so the helper throws it without
            // wrapping.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}

/*
 * Observer for the share request's Boolean loading signal that hides the dialog's secondLayout
 * once a value arrives.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.view.View;
import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import app.ui.binding.SearchBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShareVisibilityObserver implements Observer {

    public final ShareLocationDialogFragment fragment;

    public ShareVisibilityObserver(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean bool = (Boolean) obj;
        // Any non-null value hides it, false as well as true; a null value leaves secondLayout in
        // whatever state it was in.
        if (bool != null) {
            SearchBarBinding viewBinding = fragment.viewBinding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            // The submit listener sets it VISIBLE.
            viewBinding.secondLayout.setVisibility(View.GONE);
        }
    }
}

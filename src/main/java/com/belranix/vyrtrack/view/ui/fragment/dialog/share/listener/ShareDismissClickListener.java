/*
 * Click handler that closes the share location dialog through dismiss on the fragment it holds,
 * after checking that fragment is not null.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.view.View;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDismissClickListener implements View.OnClickListener {

    public final ShareLocationDialogFragment fragment;

    public ShareDismissClickListener(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}

/*
 * Observer that turns a share result into a plain-text share sheet. It takes the URL from the
 * ShareLocationData, builds a message from the fragment's device description and the date and time
 * typed into the two inputs, and starts a chooser so the user picks the app to send it with.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.share.listener;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;

import app.model.ShareLocationData;
import app.ui.binding.SearchBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShareIntentObserver implements Observer {

    public final ShareLocationDialogFragment fragment;

    public ShareIntentObserver(ShareLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ShareLocationDialogFragment.Companion companion = ShareLocationDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The value must be a ShareLocationData; any other type fails the cast before any text is
        // built.
        String url = ((ShareLocationData) obj).url;
        Intent myIntent = new Intent();
        myIntent.setAction("android.intent.action.SEND");
        StringBuilder text = new StringBuilder("Unidad: ");
        String deviceDesc = fragment.deviceDesc;
        // deviceDesc and viewBinding are each checked where read; whichever is unset raises
        // UninitializedPropertyAccessException and no share sheet opens.
        if (deviceDesc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceDesc");
            throw null;
        }
        text.append(deviceDesc).append(" comparte su ubicación que vence el ");
        SearchBarBinding viewBinding = fragment.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        text.append((Object) viewBinding.firstInput.getText()).append(' ');
        SearchBarBinding viewBinding2 = fragment.viewBinding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // The text reads Unidad: desc comparte su ubicación que vence el date time en la siguiente
        // URL: url followed by a space, with date and time taken as typed into firstInput and
        // secondInput.
        myIntent.putExtra("android.intent.extra.TEXT",
                text.append((Object) viewBinding2.secondInput.getText()).append(" en la siguiente URL: ").append(url).append(' ')
                .toString());
        myIntent.setType("text/plain");
        // A null title leaves the chooser's heading to the system default.
        Intent chooserIntent = Intent.createChooser(myIntent, null);
        FragmentActivity context = fragment.getActivity();
        // Without an attached activity startActivity cannot run, so an IllegalStateException
        // naming the fragment is thrown instead.
        if (context != null) {
            fragment.startActivity(chooserIntent);
        } else {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
    }
}

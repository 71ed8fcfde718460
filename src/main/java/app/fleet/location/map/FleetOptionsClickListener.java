/*
 * Click handler that opens the options dialog held in the fragment's tagHelper field on top of the
 * fleet map dialog.
 */
package app.fleet.location.map;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FleetOptionsClickListener implements View.OnClickListener {

    public final FleetsLocationMapDialogFragment fragment;

    public FleetOptionsClickListener(FleetsLocationMapDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FleetsLocationMapDialogFragment.Companion companion = FleetsLocationMapDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DialogFragment optionsMapDialogFragment = fragment.tagHelper;
        if (optionsMapDialogFragment != null) {
            // It is shown through the child fragment manager under the tag OptionsDialog, tying it
            // to this dialog fragment; an unset tagHelper raises
            // UninitializedPropertyAccessException under the name optionsMapDialogFragment, not
            // tagHelper.
            optionsMapDialogFragment.show(fragment.getChildFragmentManager(), "OptionsDialog");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("optionsMapDialogFragment");
            throw null;
        }
    }
}

/*
 * Click handler that opens the search view inside the main screen's search bar.
 */
package app.ui.handlers;

import android.view.View;

import app.ui.binding.CoordinatorBinding;

import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public RefreshClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int i = MainActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        CoordinatorBinding binding = mainActivity.viewBinding;
        if (binding != null) {
            // viewBinding must already be set; otherwise the uninitialized-property exception is
            // thrown and the search does not open.
            binding.searchBar.searchView.showSearch(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }
}

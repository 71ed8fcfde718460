package app.ui.handlers;

import android.view.View;

import app.ui.binding.CoordinatorBinding;

import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import f.k.b.d_2;

public final class RefreshClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public RefreshClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int i = MainActivity.INIT_MARKER;
        d_2.e(mainActivity, "this$0");
        CoordinatorBinding binding = mainActivity.viewBinding;
        if (binding != null) {
            binding.searchBar.panel.c(true);
        } else {
            d_2.k("viewBinding");
            throw null;
        }
    }
}

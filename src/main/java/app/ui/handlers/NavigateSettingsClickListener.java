/*
 * Click handler that moves the navigation graph to the settings destination, using the controller
 * captured at construction.
 */
package app.ui.handlers;

import android.view.View;

import androidx.navigation.NavController;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateSettingsClickListener implements View.OnClickListener {

    public final NavController navController;

    public NavigateSettingsClickListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = this.navController;
        int i = MainActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        // The null arguments and options open the destination with no bundle and with default
        // navigation options.
        navController.navigate(R.id.navigation_setting, null, null);
    }
}

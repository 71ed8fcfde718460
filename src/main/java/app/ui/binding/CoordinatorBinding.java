/*
 * Pairs a root CoordinatorLayout with a nested SearchViewBinding, so callers reach the search
 * bar's layouts and search view through the searchBar field.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class CoordinatorBinding {
    public final CoordinatorLayout rootLayout;
    public final SearchViewBinding searchBar;

    public CoordinatorBinding(CoordinatorLayout rootLayout, CoordinatorLayout frameLayout, BottomNavigationView bottomNavigation, SearchViewBinding searchBar) {
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
    }

}

/*
 * Keeps three RelativeLayouts and a SimpleSearchView from an app bar as final fields; the
 * AppBarLayout root passed to the constructor is not stored, and CoordinatorBinding reaches these
 * views through its searchBar field.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchViewBinding {
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final SimpleSearchView searchView;

    public SearchViewBinding(AppBarLayout rootLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, SimpleSearchView searchView) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.searchView = searchView;
    }

}

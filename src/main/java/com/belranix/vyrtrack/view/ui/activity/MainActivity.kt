/*
 * Main screen with a bottom navigation bar tied to the navigation host and a toolbar with three
 * actions. onCreate sets the layout and reads the login preferences. It wraps the found views in a
 * CoordinatorBinding whose search bar is a SearchViewBinding, then connects the bottom navigation
 * to the NavHostFragment's controller. The toolbar's first, second and third layouts get the
 * settings-navigation, refresh and exit listeners.
 */
package com.belranix.vyrtrack.view.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.ui.binding.CoordinatorBinding
import app.ui.binding.SearchViewBinding
import app.ui.handlers.ExitClickListener
import app.ui.handlers.NavigateSettingsClickListener
import app.ui.handlers.RefreshClickListener
import app.util.AppUtils
import com.belranix.ralegps.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    lateinit var viewBinding: CoordinatorBinding
    lateinit var sharedPref: SharedPreferences

    @JvmField val appUtils = AppUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        sharedPref = appUtils.getLoginPrefs(applicationContext)
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bnv_main)
        viewBinding = CoordinatorBinding(
            findViewById(R.id.cl_main),
            findViewById(R.id.cl_main_content),
            bottomNavigation,
            SearchViewBinding(
                findViewById(R.id.abl_toolbar_main),
                findViewById(R.id.rl_toolbar_main_settings),
                findViewById(R.id.rl_toolbar_main_search),
                findViewById(R.id.rl_toolbar_main_exit),
                findViewById(R.id.ssv_toolbar_main)
            )
        )
        // The cast requires R.id.nav_host_fragment to be a NavHostFragment in activity_main, and
        // the lookup only works after setContentView above.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Selecting a bottom item navigates the controller, and navigating elsewhere updates the
        // selected item.
        NavigationUI.setupWithNavController(bottomNavigation, navController)
        viewBinding.searchBar.firstLayout.setOnClickListener(NavigateSettingsClickListener(navController))
        viewBinding.searchBar.secondLayout.setOnClickListener(RefreshClickListener(this))
        viewBinding.searchBar.thirdLayout.setOnClickListener(ExitClickListener(this))
    }

    companion object {
        const val INIT_MARKER = 0
    }
}

/*
 * Shows the splash layout, then after SPLASH_DELAY runs SplashNavigationRunnable, given this
 * activity, on the main thread.
 */
package com.belranix.vyrtrack.view.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ui.handlers.SplashNavigationRunnable
import com.belranix.ralegps.R

class SplashActivity : AppCompatActivity() {

    lateinit var appContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appContext = this
        Handler(Looper.getMainLooper()).postDelayed(SplashNavigationRunnable(this), SPLASH_DELAY)
    }

    companion object {
        const val INIT_MARKER = 0
        /**
         * In milliseconds, as postDelayed expects: 2000 is two seconds.
         */
        const val SPLASH_DELAY = 2000L
    }
}

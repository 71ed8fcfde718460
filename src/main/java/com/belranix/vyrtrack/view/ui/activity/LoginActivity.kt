/*
 * Login screen that is skipped entirely when the stored login preferences mark the session active;
 * onCreate then goes straight to MainActivity. Otherwise it sets the form layout, wraps the found
 * views in an EditFormBinding and obtains the LoginViewModel. It then attaches listeners to the
 * login button container and the web page footer. onLoginSuccess is the route to MainActivity, and
 * it closes this activity.
 */
package com.belranix.vyrtrack.view.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.browse.LoginViewModel
import app.ui.binding.EditFormBinding
import app.ui.handlers.ErrorToastObserver
import app.ui.handlers.LoginClickListener
import app.ui.handlers.LoginSuccessObserver
import app.ui.handlers.OpenWebpageClickListener
import app.ui.handlers.ProgressDismissObserver
import app.util.AppUtils
import com.belranix.ralegps.R

class LoginActivity : AppCompatActivity() {

    lateinit var appContext: Context
    lateinit var viewBinding: EditFormBinding
    lateinit var viewModel: LoginViewModel
    lateinit var sharedPref: SharedPreferences
    lateinit var alertDialogProgress: AlertDialog
    lateinit var account: String
    lateinit var username: String
    lateinit var password: String

    @JvmField val appUtils = AppUtils()
    /**
     * The observers are built with this activity at construction, before onCreate has set any
     * lateinit field.
     */
    @JvmField val responseObserver = LoginSuccessObserver(this)
    @JvmField val errorObserver = ErrorToastObserver(this)
    @JvmField val finishedObserver = ProgressDismissObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = this
        sharedPref = appUtils.getLoginPrefs(applicationContext)
        // On this early path no layout is set, and viewBinding and viewModel are never assigned.
        if (sharedPref.getBoolean("isActive", false)) {
            onLoginSuccess()
            return
        }
        setContentView(R.layout.activity_login)
        viewBinding = EditFormBinding(
            findViewById(R.id.rl_login_root),
            findViewById(R.id.et_login_account),
            findViewById(R.id.et_login_password),
            findViewById(R.id.et_login_user),
            findViewById(R.id.ly_login_button),
            findViewById(R.id.rl_login_webpage)
        )
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewBinding.buttonContainer.setOnClickListener(LoginClickListener(this))
        viewBinding.footerLayout.setOnClickListener(OpenWebpageClickListener(this))
    }

    fun onLoginSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the login screen, so pressing Back from MainActivity does not return
        // here.
        finish()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}

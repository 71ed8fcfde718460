package com.belranix.vyrtrack.view.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.EditFormBinding
import com.belranix.ralegps.R

class LoginActivity : AppCompatActivity() {

    lateinit var viewBinding: EditFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        viewBinding = EditFormBinding(
            findViewById(R.id.rl_login_root),
            findViewById(R.id.et_login_account),
            findViewById(R.id.et_login_password),
            findViewById(R.id.et_login_user),
            findViewById<LinearLayout>(R.id.ly_login_button),
            findViewById<RelativeLayout>(R.id.rl_login_webpage)
        )
    }

    companion object {
        const val INIT_MARKER = 0
    }
}

package id.go.valdazo.epresence.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.base.ActivityHost
import app.dispatch.ClickDispatcher
import app.response.ResponseHandler
import app.ui.SearchTextWatcher
import app.velletra.ObserverWrapper
import id.go.valdazo.epresence.databinding.ActivityLoginBinding
import viewmodel.AccountViewModel

/**
 * Login with nip and password. The button is ClickDispatcher 6 (login when connected), the result
 * goes to ResponseHandler 1 (session, remember-me and login prefs, then MainActivity; or a dialog
 * with the server's message or the error).
 */
class LoginActivity : ActivityHost() {
    lateinit var binding: ActivityLoginBinding

    /** Sent with the login as the app version. */
    val version = "13.0"

    val loginViewModel = viewModels<AccountViewModel>()

    /** The field texts, kept by onInputChanged. */
    var nip = ""
    var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The nip saved with "remember me" by the last successful login.
        val settings = getSharedPreferences("rememberMePrefsFile", MODE_PRIVATE)
        if (settings.getBoolean("remember_me", false)) {
            binding.nipEditText.setText(settings.getString("nip", ""))
            binding.rememberMeCheckBox.isChecked = true
        }

        binding.nipEditText.addTextChangedListener(SearchTextWatcher(this, 0))
        binding.passwordEditText.addTextChangedListener(SearchTextWatcher(this, 1))
        onInputChanged(this)

        binding.loginButton.setOnClickListener(ClickDispatcher(this, 6))
        loginViewModel.value.result.observe(this, ObserverWrapper(ResponseHandler(this, 1), 1))
    }

    companion object {
        /** Copies the nip and password fields into nip and password. */
        fun onInputChanged(activity: LoginActivity) {
            activity.nip = activity.binding.nipEditText.text.toString()
            activity.password = activity.binding.passwordEditText.text.toString()
        }
    }
}

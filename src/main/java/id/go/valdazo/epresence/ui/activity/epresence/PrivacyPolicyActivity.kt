/*
 * Displays the privacy policy and binds its single button to a ClickDispatcher. onCreate only lays
 * the screen out edge to edge with system-bar padding and sets up ApiClient.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.dispatch.ClickDispatcher
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityPrivacyPolicyBinding
import util.ApiClient

/**
 * Static privacy policy screen; its button asks for consent (ClickDispatcher 19), and accepting it
 * opens the main screen or login.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v: View?, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // All four sides are padded, so neither the status bar nor the navigation bar covers
            // the policy text or the button.
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        ApiClient.setup(this)
        binding.button.setOnClickListener(ClickDispatcher(this, 19))
    }
}

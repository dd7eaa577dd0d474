/*
 * Shows the FAQ page from ServerConfig.faqUrl in a JavaScript-enabled WebView under a toolbar.
 * onCreate builds the binding by hand, pads the root for the system bars and calls
 * ApiClient.setup. It hands toolbar navigation to a ClickDispatcher and page-loading events to a
 * WebPageStateClient, and both are given this activity.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import app.dispatch.ClickDispatcher
import util.ApiClient
import network.ServerConfig
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import id.go.valdazo.epresence.databinding.ActivityFaqBinding
import id.go.valdazo.epresence.R
import app.attendance.handlers.WebPageStateClient

class FaqActivity : AppCompatActivity() {
    lateinit var binding: ActivityFaqBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Inflated without a parent; the cast below requires the root to be a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_faq, null, false)
        // Finds a required child view, failing the same way as a generated view binding
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Looked up even though the binding does not keep it, so a layout without it fails at
        // startup.
        requireChild<AppBarLayout>(R.id.app_bar_layout)
        val rootLayout = view as ConstraintLayout
        val progressBar = requireChild<ProgressBar>(R.id.progress_bar)
        val toolbarView = requireChild<Toolbar>(R.id.toolbar)
        val webViewChild = requireChild<WebView>(R.id.web_view)
        binding = ActivityFaqBinding(rootLayout, progressBar, toolbarView, webViewChild)
        setContentView(rootLayout)
        // Edge-to-edge drawing puts content under the system bars, so the view with id main is
        // padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        ApiClient.setup(this)

        binding.apply {
            toolbar.setNavigationOnClickListener(ClickDispatcher(this@FaqActivity, 13))
        }

        // JavaScript and the client are set before loadUrl, so the first load already runs scripts
        // and reports its progress to WebPageStateClient.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebPageStateClient(this@FaqActivity, 0)
        binding.webView.loadUrl(ServerConfig.faqUrl)
    }
}

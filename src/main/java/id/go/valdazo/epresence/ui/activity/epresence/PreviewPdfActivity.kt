/*
 * Shows a document in a WebView through the Google Docs viewer, using the name and URL from the
 * intent extras "extra_name_doc" and "extra_url_doc". onCreate reads the extras before
 * setupWebView, which needs urlDoc to build the viewer address. The web view gets a
 * WebPageStateClient and a WebPageChromeClient. The companion's setLoadingVisible toggles the
 * progress bar through the activity's binding, and toolbar menu clicks go to a TaskDispatcher.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.content.Intent
import android.net.Uri
import app.dispatch.TaskDispatcher
import dispatch.TaggedDispatcher
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityPreviewPdfBinding
import util.ApiClient
import web.WebPageChromeClient
import app.attendance.handlers.WebPageStateClient

class PreviewPdfActivity : AppCompatActivity() {
    lateinit var downloadUtils: TaggedDispatcher
    lateinit var binding: ActivityPreviewPdfBinding
    lateinit var urlDoc: String
    lateinit var nameDoc: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPreviewPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v: View?, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        ApiClient.setup(this)
        downloadUtils = TaggedDispatcher(this, 3)
        nameDoc = intent.getStringExtra("extra_name_doc").toString()
        urlDoc = intent.getStringExtra("extra_url_doc").toString()
        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            title = nameDoc
        }
        // This call must come after urlDoc is assigned above, because setupWebView reads it and
        // reading a lateinit before assignment throws.
        setupWebView()

        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (TaskDispatcher(this, 26).onMenuItemClick(item)) {
                return@setOnMenuItemClickListener true
            }
            false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        // Zoom support plus the built-in and on-screen zoom controls let the user pinch or tap to
        // zoom the rendered viewer page.
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        binding.webView.webViewClient = WebPageStateClient(this, 1)
        binding.webView.webChromeClient = WebPageChromeClient(binding, this)
        // The page starts at 130 percent scale.
        binding.webView.setInitialScale(130)
        // urlDoc is encoded as one query value, so its own query stays part of it.
        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(urlDoc)}")
    }

    /** Opens the document in the viewer the web view loads, outside the app (menu_viewGdrive). */
    fun viewInGdrive() {
        // This builds the same viewer URL as setupWebView, so the two strings must change
        // together. The intent goes to whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/gview?embedded=true&url=${Uri.encode(urlDoc)}")))
    }



    companion object {
        /** Shows or hides the progress bar; WebPageStateClient hides it once the page is loaded. */
        @JvmStatic
        fun setLoadingVisible(activity: PreviewPdfActivity, visible: Boolean) {
            // Reading binding before onCreate has inflated it throws
            // UninitializedPropertyAccessException.
            val binding = activity.binding
            if (visible) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                // GONE also removes the bar from the layout, rather than leaving an empty space as
                // INVISIBLE would.
                binding.progressBar.visibility = View.GONE
            }
        }
    }
}

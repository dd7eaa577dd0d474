package app.velletra

import android.app.Activity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranKonsepKhususActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity

/**
 * Loads a page for PdfWebViewClient.openInViewer off the caller's stack: the thread hands url to
 * the host's WebView on the UI thread, where client (the WebView's client) reports how it loads.
 * hostType is the client's (0 LampiranActivity, 1 LampiranKonsepKhususActivity, 2 WebViewActivity,
 * 3 WebViewKonsepKhususActivity) and decides how host is cast. A null host loads nothing.
 */
class PdfDownloadTask(
    private val host: Activity?,
    private val client: PdfWebViewClient,
    private val url: String,
    private val hostType: Int
) : Thread() {

    override fun run() {
        val activity = host ?: return
        activity.runOnUiThread {
            val binding = when (hostType) {
                0 -> (activity as LampiranActivity).binding
                1 -> (activity as LampiranKonsepKhususActivity).binding
                2 -> (activity as WebViewActivity).binding
                else -> (activity as WebViewKonsepKhususActivity).binding
            }
            binding.webView.loadUrl(url)
        }
    }
}

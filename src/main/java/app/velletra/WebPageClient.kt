/*
 * Reports WebView page progress to WebViewActivity. A page start shows loading, a finish calls
 * setPdfState(1, 0, ""), and a main-frame error calls setPdfState(0, 100, ...). kind 0 skips the
 * superclass calls and passes the error description, while other kinds call super and pass an
 * empty message.
 */
package app.velletra

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity

class WebPageClient(
    val activity: WebViewActivity,
    val kind: Int,
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                activity.showLoading()
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                activity.showLoading()
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                activity.setPdfState(1, 0, "")
            }
            else -> {
                super.onPageFinished(view, url)
                activity.setPdfState(1, 0, "")
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Failures of subresources such as images or scripts return here, so only a failed page
        // load changes the state.
        if (!request.isForMainFrame) return
        when (kind) {
            0 -> {
                // The description is a CharSequence, so it is converted to a String before it is
                // passed on.
                val error_desc = error.description.toString()
                activity.setPdfState(
                    0,
                    100,
                    error_desc
                )
            }
            else -> {
                activity.setPdfState(0, 100, "")
            }
        }
    }
}

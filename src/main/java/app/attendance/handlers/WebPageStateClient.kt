/*
 * Drives a page-loading indicator from WebView callbacks for two hosts, chosen by pageMode. 0
 * casts the host to FaqActivity and shows or hides its progress bar. Any other value casts it to
 * PreviewPdfActivity and hides that screen's loading state when the page finishes.
 */
package app.attendance.handlers

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import id.go.valdazo.epresence.ui.activity.epresence.FaqActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewPdfActivity

class WebPageStateClient(
    private val host: AppCompatActivity,
    private val pageMode: Int
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (pageMode) {
            0 -> {
                val activity = host as FaqActivity
                activity.binding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                // Outside mode 0 the start event reaches only the default handler. The PDF
                // preview's loading state therefore changes only on finish.
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (pageMode) {
            0 -> {
                val activity = host as FaqActivity
                activity.binding.progressBar.visibility = View.GONE
            }
            else -> {
                val activity = host as PreviewPdfActivity
                PreviewPdfActivity.setLoadingVisible(activity, false)
            }
        }
    }
}

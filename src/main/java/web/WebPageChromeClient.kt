package web

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import id.go.valdazo.epresence.databinding.ActivityPreviewPdfBinding
import id.go.valdazo.epresence.ui.activity.epresence.PreviewPdfActivity

/**
 * PreviewPdfActivity's page progress: the progress bar shows while the document loads and hides
 * at 100 percent.
 */
class WebPageChromeClient(
    private val binding: ActivityPreviewPdfBinding,
    private val activity: PreviewPdfActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}

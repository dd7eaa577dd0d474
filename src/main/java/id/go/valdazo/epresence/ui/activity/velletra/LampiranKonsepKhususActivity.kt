package id.go.valdazo.epresence.ui.activity.velletra

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.ClickDispatcher
import app.velletra.PdfWebViewClient
import app.velletra.showLoadingState
import app.velletra.showPageState
import id.go.valdazo.epresence.R
import ui.binding.WebErrorBinding

/**
 * A special draft's attachment ("lampiran", its URL) in a WebView; PDF links open through the
 * client's viewer. On failure the error text and a retry button show.
 */
class LampiranKonsepKhususActivity : AppCompatActivity() {
    lateinit var binding: WebErrorBinding
    private lateinit var client: PdfWebViewClient
    private var lampiran: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.letters_attachment)
        binding.actionButton.setText(R.string.letter_retry)
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 10))
        binding.webView.settings.javaScriptEnabled = true
        lampiran = intent.getStringExtra("lampiran").orEmpty()
        client = PdfWebViewClient(this, this, binding.webView)
        client.openInViewer(lampiran)
    }

    fun showLoading() = binding.showLoadingState()

    fun setPdfState(state: Int, progress: Int, message: String) = binding.showPageState(state, progress, message)

    /** The retry button: loads the attachment again. */
    fun onActionClick() = client.openInViewer(lampiran)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

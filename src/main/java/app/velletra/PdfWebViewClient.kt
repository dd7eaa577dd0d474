/*
 * Attaches itself as the WebViewClient of one of four host activities and sends page events back
 * to that host. Each constructor records which activity type it received as hostType (0 to 3).
 * Every callback switches on that code and casts host to the matching class before calling
 * showLoading or setPdfState. When a navigation targets a URL ending in .pdf, loading stops and
 * the address is wrapped in the Google Docs viewer link. That link goes to openInViewer, which
 * starts a PdfDownloadTask. A finished page and a failed page both end in setPdfState calls, with
 * different arguments, and errors are also logged.
 */
package app.velletra

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranKonsepKhususActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity
import java.util.Locale

/**
 * hostType and host are set once in a constructor and never change, so a client built for one
 * activity only ever reports to that activity.
 */
class PdfWebViewClient : WebViewClient {
    private val logTag = "PdfWebViewClient"
    // 0: LampiranActivity, 1: LampiranKonsepKhususActivity, 2: WebViewActivity, 3: WebViewKonsepKhususActivity
    private val hostType: Int
    private val host // Activity yang sedang bertindak sebagai host/owner
            : Activity
    /**
     * Compared without regard to case in isPdfUrl, so ".PDF" and ".pdf" both match.
     */
    private val pdfExtension = ".pdf"
    /**
     * The target URL is appended after Uri.encode, so its own ? and & stay inside the url
     * parameter instead of becoming parameters of the viewer link.
     */
    private val googleViewUrl = "https://docs.google.com/gview?embedded=true&url="
    private val webView: WebView // WebView yang akan berinteraksi dengan client ini
    /**
     * Because the constructor assigns this object as the WebView's client, constructing it is all
     * a host has to do; a later webViewClient assignment on the same WebView would replace it.
     */
    constructor(activity: LampiranActivity, context: Context, webView: WebView) {
        hostType = 0
        host = activity
        this.webView = webView
        this.webView.webViewClient = this

    }
    constructor(activity : WebViewActivity,context: Context, webView: WebView) {
        hostType = 2
        host = activity
        this.webView = webView
        this.webView.webViewClient = this

    }

    constructor(activity : LampiranKonsepKhususActivity,context: Context, webView: WebView) {
        hostType = 1
        host = activity
        this.webView = webView
        this.webView.webViewClient = this
    }

    /**
     * Unlike the other three constructors, this one takes no Context. Host type 3 is also what the
     * else branches of onPageFinished, both onReceivedError overrides and both
     * shouldOverrideUrlLoading overrides fall through to.
     */
    constructor(activity : WebViewKonsepKhususActivity, webView: WebView) {
        hostType = 3
        host = activity
        this.webView = webView
        this.webView.webViewClient = this
    }
    /**
     * Puts the host into its failure state with setPdfState(0, 100, description) and logs the
     * code, description and URL. Compare the (1, 0, "") that onPageFinished sends. No branch
     * matches a hostType outside 0 to 3, so such a value would do nothing here, but the
     * constructors only ever set 0 to 3.
     */
    private fun reportError(errorCode: Int, errorDescription: String, failingUrl: String) {
        when (hostType) {
            0 -> {
                (host as LampiranActivity).setPdfState(
                    0,
                    100,
                    errorDescription
                )
                Log.e(
                    logTag,
                    "Error : $errorCode, $errorDescription URL : $failingUrl"
                )
            }

            2 -> {
                (host as WebViewActivity).setPdfState(
                    0,
                    100,
                    errorDescription
                )
                Log.e(
                    logTag,
                    "Error : $errorCode, $errorDescription URL : $failingUrl"
                )
            }

            3 -> {
                (host as WebViewKonsepKhususActivity).setPdfState(
                    0,
                    100,
                    errorDescription
                )
                Log.e(
                    logTag,
                    "Error : $errorCode, $errorDescription URL : $failingUrl"
                )
            }

            1 -> {
                (host as LampiranKonsepKhususActivity).setPdfState(
                    0,
                    100,
                    errorDescription
                )
                Log.e(
                    logTag,
                    "Error : $errorCode, $errorDescription URL : $failingUrl"
                )
            }
        }
    }
    private fun isPdfUrl(url: String): Boolean {
        when (hostType) {
            0 -> {
                var isPdf = false
                if (!TextUtils.isEmpty(url)) {
                    // Strips every leading and trailing character at or below a space, which
                    // covers control characters as well as blanks.
                    val cleanUrl = url.trim { it <= ' ' }
                    val pdfIdx = cleanUrl
                        .lowercase(Locale.getDefault())
                        .lastIndexOf(pdfExtension)
                    // -1 means ".pdf" appears nowhere, and the result stays false.
                    if (pdfIdx != -1) {
                        val beforeQueryStr = cleanUrl.substring(pdfIdx)
                        isPdf = beforeQueryStr.equals(pdfExtension, ignoreCase = true)
                    }
                }
                return isPdf
            }

            else -> {
                var isPdf = false
                if (!TextUtils.isEmpty(url)) {
                    val cleanUrl = url.trim { it <= ' ' }
                    val pdfIdx = cleanUrl
                        .lowercase(Locale.getDefault())
                        .lastIndexOf(pdfExtension)
                    if (pdfIdx != -1) {
                        val beforeQueryStr = cleanUrl.substring(pdfIdx)
                        isPdf = beforeQueryStr.equals(pdfExtension, ignoreCase = true)
                    }
                }
                return isPdf
            }
        }
    }
    /**
     * Shows the host's loading state first. For a non-empty URL it then starts a PdfDownloadTask
     * with the host, this client, the URL and the same hostType code. An empty URL leaves the
     * loading state showing and starts no task.
     */
    fun openInViewer(pdfUrl: String) {

        when (hostType) {
            0 -> {
                (host as LampiranActivity).showLoading()
                if (!TextUtils.isEmpty(pdfUrl)) {
                    if (isPdfUrl(pdfUrl)) {
                        webView.clearHistory()
                    }
                    PdfDownloadTask(
                        host as LampiranActivity?,
                        this,
                        pdfUrl,
                        0
                    ).start()
                }
            }
            1 -> {
                (host as LampiranKonsepKhususActivity).showLoading()
                if (!TextUtils.isEmpty(pdfUrl)) {
                    if (isPdfUrl(pdfUrl)) {
                        webView.clearHistory()
                    }
                    PdfDownloadTask(
                        host as LampiranKonsepKhususActivity?,
                        this,
                        pdfUrl,
                        1
                    ).start()
                }
            }
            2 -> {
                (host as WebViewActivity).showLoading()
                if (!TextUtils.isEmpty(pdfUrl)) {
                    if (isPdfUrl(pdfUrl)) {
                        webView.clearHistory()
                    }
                    PdfDownloadTask(
                        host as WebViewActivity?,
                        this,
                        pdfUrl,
                        2
                    ).start()
                }
            }
            3 -> {
                (host as WebViewKonsepKhususActivity).showLoading()

                if (!TextUtils.isEmpty(pdfUrl)) {
                    if (isPdfUrl(pdfUrl)) {
                        webView.clearHistory()
                    }
                    PdfDownloadTask(
                        host as WebViewKonsepKhususActivity?,
                        this,
                        pdfUrl,
                        3
                    ).start()
                }
            }
        }
    }

    /**
     * Only the two WebView hosts (2 and 3) show loading when a page starts. Hosts 0 and 1 get
     * their loading state from openInViewer and here just defer to the default behaviour.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (hostType) {
            2 -> {
                (host as WebViewActivity).showLoading()
            }

            3 -> {
                (host as WebViewKonsepKhususActivity).showLoading()
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Every page completion, including the viewer page, reports setPdfState(1, 0, "") to the host.
     * The else branch casts to WebViewKonsepKhususActivity, so it serves host type 3.
     */
    override fun onPageFinished(view: WebView, url: String) {
        when (hostType) {
            0 -> {
                (host as LampiranActivity).setPdfState(
                    1,
                    0,
                    ""
                )
                Log.i(logTag, "Finished loading. URL : $url")
            }
            2 -> {
                (host as WebViewActivity).setPdfState(
                    1,
                    0,
                    ""
                )
                Log.i(logTag, "Finished loading. URL : $url")
            }
            1 ->{
                    (host as LampiranKonsepKhususActivity).setPdfState(
                        1,
                        0,
                        ""
                    )
                    Log.i(logTag, "Finished loading. URL : $url")

            }else -> {
                    (host as WebViewKonsepKhususActivity).setPdfState(
                        1,
                        0,
                        ""
                    )
                    Log.i(logTag, "Finished loading. URL : $url")

                }
        }
    }

    /**
     * Older callback path. Unlike the request-based overload below, it has no main-frame filter,
     * so every error it receives goes to reportError whatever the host type.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {

        when (hostType) {
            0 -> {
                reportError(errorCode, description, failingUrl)
            }
            2 -> {
                reportError(errorCode, description, failingUrl)
            }
            1 ->{
                reportError(errorCode, description, failingUrl)

            }else -> {
                reportError(errorCode, description, failingUrl)
            }
        }
    }

    /**
     * Takes the URL out of the request and defers to the string overload, so both callback
     * generations follow one routing rule.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        when (hostType) {
            0 -> {
                val url = request.url.toString()
                return shouldOverrideUrlLoading(webView, url)
            }
            2 -> {
                val url = request.url.toString()
                return shouldOverrideUrlLoading(webView, url)
            }
            1 ->{
                val url = request.url.toString()
                return shouldOverrideUrlLoading(webView, url)

            }else ->{
                val url = request.url.toString()
                return shouldOverrideUrlLoading(webView, url)

            }
        }
    }

    /**
     * On newer API levels this fires for any failing resource, subresources included. Only the
     * page's own failure puts the host in its error state.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        if (!request.isForMainFrame) return
        when (hostType) {
            0 -> {
                val url = request.url
                val errorCode = error.errorCode
                // WebResourceError gives its description as a CharSequence, so it is converted for
                // reportError.
                val description = error.description.toString()
                val failingUrl = url.toString()
                reportError(errorCode, description, failingUrl)
            }
            2 -> {
                val url = request.url
                val errorCode = error.errorCode
                val description = error.description.toString()
                val failingUrl = url.toString()
                reportError(errorCode, description, failingUrl)
            }
            1 ->{
                val url = request.url
                val errorCode = error.errorCode
                val description = error.description.toString()
                val failingUrl = url.toString()
                reportError(errorCode, description, failingUrl)
            }else -> {
                val url = request.url
                val errorCode = error.errorCode
                val description = error.description.toString()
                val failingUrl = url.toString()
                reportError(errorCode, description, failingUrl)
            }
        }

    }

    /**
     * Returns true only for PDF URLs, which tells the WebView not to load them itself; any other
     * URL returns false and loads as usual. A PDF link is swapped for the viewer link and passed
     * to openInViewer, which sets the host's loading state again.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        when (hostType) {
            0 -> {
                Log.i(
                    logTag,
                    "shouldOverrideUrlLoading() URL : $url"
                )
                var needToOverride = false
                // Semua URL berakhiran ".pdf" di-handle sendiri, tidak oleh
                // WebView (PDF dibuka lewat Google Documents Viewer)
                if (isPdfUrl(url)) {
                    needToOverride = true
                    // stopLoading runs on the stored WebView before openInViewer, so the page
                    // being left stops loading before the viewer flow begins.
                    this.webView.stopLoading()
                    val googleUrl = googleViewUrl + Uri.encode(url)
                    openInViewer(googleUrl)
                }
                return needToOverride
            }
            2 -> {
                Log.i(
                    logTag,
                    "shouldOverrideUrlLoading() URL : $url"
                )
                var needToOverride = false
                // Semua URL berakhiran ".pdf" di-handle sendiri, tidak oleh
                // WebView (PDF dibuka lewat Google Documents Viewer)
                if (isPdfUrl(url)) {
                    needToOverride = true
                    this.webView.stopLoading()
                    val googleUrl = googleViewUrl + Uri.encode(url)
                    openInViewer(googleUrl)
                }
                return needToOverride
            }
            1 ->{
                Log.i(
                    logTag,
                    "shouldOverrideUrlLoading() URL : $url"
                )
                var needToOverride = false
                // Semua URL berakhiran ".pdf" di-handle sendiri, tidak oleh
                // WebView (PDF dibuka lewat Google Documents Viewer)
                if (isPdfUrl(url)) {
                    needToOverride = true
                    this.webView.stopLoading()
                    val googleUrl = googleViewUrl + Uri.encode(url)
                    openInViewer(googleUrl)
                }
                return needToOverride
            }
            else -> {
                Log.i(
                    logTag,
                    "shouldOverrideUrlLoading() URL : $url"
                )
                var needToOverride = false
                // Semua URL berakhiran ".pdf" di-handle sendiri, tidak oleh
                // WebView (PDF dibuka lewat Google Documents Viewer)
                if (isPdfUrl(url)) {
                    needToOverride = true
                    this.webView.stopLoading()
                    val googleUrl = googleViewUrl + Uri.encode(url)
                    openInViewer(googleUrl)
                }
                return needToOverride
            }

        }
    }
}

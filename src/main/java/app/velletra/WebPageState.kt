package app.velletra

import android.view.View
import ui.binding.WebErrorBinding

/**
 * The page states of the letters' web screens (LampiranActivity, LampiranKonsepKhususActivity,
 * WebViewActivity, WebViewKonsepKhususActivity), as their clients report them.
 */

/** Loading: the progress bar alone. */
fun WebErrorBinding.showLoadingState() {
    progressBar.visibility = View.VISIBLE
    titleText.visibility = View.GONE
    actionButton.visibility = View.GONE
}

/**
 * state 1: the page has loaded and is shown. state 0: it failed; message says why and the button
 * loads it again. progress is the progress bar's value.
 */
fun WebErrorBinding.showPageState(state: Int, progress: Int, message: String) {
    progressBar.progress = progress
    progressBar.visibility = View.GONE
    if (state == 1) {
        webView.visibility = View.VISIBLE
        titleText.visibility = View.GONE
        actionButton.visibility = View.GONE
    } else {
        webView.visibility = View.GONE
        titleText.text = message
        titleText.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
    }
}

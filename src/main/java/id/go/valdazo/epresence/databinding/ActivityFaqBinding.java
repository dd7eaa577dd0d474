/*
 * Bundles the progress bar, toolbar and web view of one page into final fields, so callers reach
 * them without repeated lookups; the constructor assigns each once.
 */
package id.go.valdazo.epresence.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityFaqBinding {

	public final ProgressBar progressBar;
	public final Toolbar toolbar;
	public final WebView webView;

	public ActivityFaqBinding(ConstraintLayout constraintlayout, ProgressBar progressbar, Toolbar toolbar1, WebView webview) {
		progressBar = progressbar;
		toolbar = toolbar1;
		webView = webview;
	}
}

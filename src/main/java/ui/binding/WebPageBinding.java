package ui.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebPageBinding {

	public final ProgressBar progressBar;
	public final Toolbar toolbar;
	public final WebView webView;

	/**
	 * The root layout is accepted but not kept; only the three child views are stored.
	 */
	public WebPageBinding(ConstraintLayout constraintlayout, ProgressBar progressbar, Toolbar toolbar1, WebView webview) {
		progressBar = progressbar;
		toolbar = toolbar1;
		webView = webview;
	}
}

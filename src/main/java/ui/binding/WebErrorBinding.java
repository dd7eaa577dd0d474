/*
 * Binds a page with a title, a progress bar, an action button and a web view under a
 * ConstraintLayout root. inflate and inflateAlternate follow the same steps on two different
 * layouts with their own view IDs. Both return this same binding type, so callers handle the two
 * pages alike.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import id.go.valdazo.epresence.R;

public final class WebErrorBinding {

	public final ConstraintLayout root;
	public final Button actionButton;
	public final TextView titleText;
	public final ProgressBar progressBar;
	public final WebView webView;

	public WebErrorBinding(ConstraintLayout rootview, TextView textview, ProgressBar progressbar, Button button, WebView webview) {
		root = rootview;
		titleText = textview;
		progressBar = progressbar;
		actionButton = button;
		webView = webview;
	}

	/**
	 * Inflates with a null parent and without attaching, so the caller must add root itself.
	 * Views are looked up in order, and the first null result throws a NullPointerException naming
	 * that view ID.
	 */
	public static WebErrorBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(R.layout.activity_lampiran, null, false);
		int i;
		TextView textview;
		// Each nested check stores the ID it failed on in i, and only a complete set of four views
		// reaches the constructor.
		if ((textview = (TextView) rootview.findViewById(R.id.web_title_text)) == null) {
			i = R.id.web_title_text;
		} else {
			ProgressBar progressbar;
			if ((progressbar = (ProgressBar) rootview.findViewById(R.id.web_progress_bar)) == null) {
				i = R.id.web_progress_bar;
			} else {
				Button button;
				if ((button = (Button) rootview.findViewById(R.id.web_action_button)) == null) {
					i = R.id.web_action_button;

				} else {
					WebView webview;
					if ((webview = (WebView) rootview.findViewById(R.id.web_view_page)) == null) {
						i = R.id.web_view_page;
					} else {
						// The constructor takes title, progress bar, button, web view, which
						// differs from the field declaration order.
						return new WebErrorBinding((ConstraintLayout) rootview, textview, progressbar, button, webview);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
	}

	public static WebErrorBinding inflateAlternate(LayoutInflater layoutinflater) {
		// Mirrors inflate for the second layout, checking the web_alt_ IDs in the same order:
		// title, progress bar, button, web view. The root is likewise left unattached.
		View rootview = layoutinflater.inflate(R.layout.activity_web_view, null, false);
		int i;
		TextView textview;
		if ((textview = (TextView) rootview.findViewById(R.id.web_alt_title_text)) == null) {
			i = R.id.web_alt_title_text;
		} else {
			ProgressBar progressbar;
			if ((progressbar = (ProgressBar) rootview.findViewById(R.id.web_alt_progress_bar)) == null) {
				i = R.id.web_alt_progress_bar;
			} else {
				Button button;
				if ((button = (Button) rootview.findViewById(R.id.web_alt_action_button)) == null) {
					i = R.id.web_alt_action_button;
				} else {
					WebView webview;
					if ((webview = (WebView) rootview.findViewById(R.id.web_alt_view)) == null) {
						i = R.id.web_alt_view;
					} else {
						return new WebErrorBinding((ConstraintLayout) rootview, textview, progressbar, button, webview);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
	}
}

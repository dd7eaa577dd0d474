package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebErrorBinding {

	public final ConstraintLayout rootView;
	public final Button actionButton;
	public final TextView titleText;
	public final ProgressBar progressBar;
	public final WebView webView;

	public WebErrorBinding(ConstraintLayout rootview, TextView textview, ProgressBar progressbar, Button button, WebView webview) {
		rootView = rootview;
		titleText = textview;
		progressBar = progressbar;
		actionButton = button;
		webView = webview;
	}

	/**
	 * Inflates with a null parent and without attaching, so the caller must add rootView itself.
	 * Views are looked up in order, and the first null result throws a NullPointerException naming
	 * that view ID.
	 */
	public static WebErrorBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(0x7f0d0030, null, false);
		int i;
		TextView textview;
		if ((textview = (TextView) rootview.findViewById(0x7f0a0225)) == null) {
			i = 0x7f0a0225;
		} else {
			ProgressBar progressbar;
			if ((progressbar = (ProgressBar) rootview.findViewById(0x7f0a0290)) == null) {
				i = 0x7f0a0290;
			} else {
				Button button;
				if ((button = (Button) rootview.findViewById(0x7f0a02a0)) == null) {
					i = 0x7f0a02a0;

				} else {
					WebView webview;
					if ((webview = (WebView) rootview.findViewById(0x7f0a0382)) == null) {
						i = 0x7f0a0382;
					} else {
						return new WebErrorBinding((ConstraintLayout) rootview, textview, progressbar, button, webview);
					}
				}
			}
		}
		// Reached only after a failed lookup, which always sets i first.
		throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
	}

	/**
	 * Same checks against a different layout and a different set of view IDs. The layout root must
	 * be a ConstraintLayout, or the cast throws ClassCastException.
	 */
	public static WebErrorBinding inflateAlternate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(0x7f0d003f, null, false);
		int i;
		TextView textview;
		if ((textview = (TextView) rootview.findViewById(0x7f0a0222)) == null) {
			i = 0x7f0a0222;
		} else {
			ProgressBar progressbar;
			if ((progressbar = (ProgressBar) rootview.findViewById(0x7f0a0291)) == null) {
				i = 0x7f0a0291;
			} else {
				Button button;
				if ((button = (Button) rootview.findViewById(0x7f0a02a1)) == null) {
					i = 0x7f0a02a1;
				} else {
					WebView webview;
					if ((webview = (WebView) rootview.findViewById(0x7f0a0381)) == null) {
						i = 0x7f0a0381;
					} else {
						return new WebErrorBinding((ConstraintLayout) rootview, textview, progressbar, button, webview);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
	}
}

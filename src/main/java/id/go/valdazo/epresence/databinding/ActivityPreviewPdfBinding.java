/*
 * Holds the PDF preview screen's toolbar, WebView and progress bar. inflate builds the layout
 * detached from any parent. The private constructor resolves all three through
 * ActivityPresenceListBinding.find, so an absent ID throws before a binding is ever returned.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_preview_pdf.xml (PreviewPdfActivity).
 */
public final class ActivityPreviewPdfBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final WebView webView;
	public final ProgressBar progressBar;

	private ActivityPreviewPdfBinding(View view) {
		// Throws ClassCastException if the layout root is not a ConstraintLayout; this happens
		// before any child lookup.
		root = (ConstraintLayout) view;
		toolbar = ActivityPresenceListBinding.find(view, R.id.toolbar);
		webView = ActivityPresenceListBinding.find(view, R.id.web_view);
		progressBar = ActivityPresenceListBinding.find(view, R.id.progress_bar);
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityPreviewPdfBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityPreviewPdfBinding(layoutinflater.inflate(R.layout.activity_preview_pdf, null, false));
	}
}

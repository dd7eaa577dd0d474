package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/layout_error_header.xml, included by fragment_filter (FilterBinding.headerSection):
 * why a list could not be loaded.
 */
public final class LayoutErrorHeaderBinding {

	public final ConstraintLayout root;
	public final TextView headerMessage;

	public LayoutErrorHeaderBinding(ConstraintLayout root, TextView headerMessage) {
		this.root = root;
		this.headerMessage = headerMessage;
	}

	/** Binds the included layout; a missing view throws a NullPointerException naming its ID. */
	public static LayoutErrorHeaderBinding bind(View view) {
		TextView headerMessage = view.findViewById(R.id.header_message);
		if (headerMessage == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header_message)));
		}
		return new LayoutErrorHeaderBinding((ConstraintLayout) view, headerMessage);
	}
}

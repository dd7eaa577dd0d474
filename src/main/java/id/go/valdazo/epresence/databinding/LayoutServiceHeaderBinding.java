package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/layout_service_header.xml, included by activity_service (EditPageBinding.headerSection):
 * the service screen's message.
 */
public final class LayoutServiceHeaderBinding {

	public final ConstraintLayout root;
	public final TextView headerMessage;

	public LayoutServiceHeaderBinding(ConstraintLayout root, TextView headerMessage) {
		this.root = root;
		this.headerMessage = headerMessage;
	}

	/** Binds the included layout; a missing view throws a NullPointerException naming its ID. */
	public static LayoutServiceHeaderBinding bind(View view) {
		TextView headerMessage = view.findViewById(R.id.header_message);
		if (headerMessage == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header_message)));
		}
		return new LayoutServiceHeaderBinding((ConstraintLayout) view, headerMessage);
	}
}

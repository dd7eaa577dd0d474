package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of the error panel (layout/layout_error.xml, or the same views in a screen's own layout):
 * the panel and its message.
 */
public final class LayoutErrorBinding {

	public final ConstraintLayout root;
	public final TextView errorMessage;

	private LayoutErrorBinding(ConstraintLayout constraintlayout, TextView textview) {
		root = constraintlayout;
		errorMessage = textview;
	}

	/** view: the panel, e.g. an include's root looked up by the include's id. */
	public static LayoutErrorBinding bind(View view) {
		TextView message = view.findViewById(R.id.error_message);
		if (message == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.error_message)));
		}
		return new LayoutErrorBinding((ConstraintLayout) view, message);
	}
}

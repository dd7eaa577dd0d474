package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/layout_letter_state.xml, included in the letters tabs: container (a loading
 * placeholder, hidden) and emptyLayout (shown when a tab has no letters).
 */
public final class LayoutLetterStateBinding {

	public final FrameLayout root;
	public final LinearLayout container;
	public final LinearLayout emptyLayout;

	public LayoutLetterStateBinding(FrameLayout root, LinearLayout container, LinearLayout emptyLayout) {
		this.root = root;
		this.container = container;
		this.emptyLayout = emptyLayout;
	}

	public FrameLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static LayoutLetterStateBinding bind(View root) {
		int id = R.id.container;
		LinearLayout container = root.findViewById(id);
		if (container != null) {
			id = R.id.empty_layout;
			LinearLayout emptyLayout = root.findViewById(id);
			if (emptyLayout != null) {
				return new LayoutLetterStateBinding((FrameLayout) root, container, emptyLayout);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}

package id.go.valdazo.epresence.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/empty_state.xml, the "no data" view of the archive lists: its root, which is also
 * the layout's emptyLayout.
 */
public final class EmptyStateBinding {

	public final ConstraintLayout root;
	public final ConstraintLayout emptyLayout;

	public EmptyStateBinding(ConstraintLayout root, ConstraintLayout emptyLayout) {
		this.root = root;
		this.emptyLayout = emptyLayout;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	public static EmptyStateBinding bind(View root) {
		return new EmptyStateBinding((ConstraintLayout) root, (ConstraintLayout) root);
	}
}

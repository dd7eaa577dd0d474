package id.go.valdazo.epresence.databinding;

import android.view.View;

/**
 * Views of layout/layout_empty_state.xml: the "no data" view shown in place of an empty list
 * (included by the presence lists).
 */
public final class LayoutEmptyStateBinding {

	public final View root;

	public LayoutEmptyStateBinding(View view) {
		root = view;
	}

	/** Binds the included layout's root. */
	public static LayoutEmptyStateBinding bind(View view) {
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		return new LayoutEmptyStateBinding(view);
	}
}

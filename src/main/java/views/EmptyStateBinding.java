package views;

import android.view.View;

/**
 * Views of layout/layout_empty_state.xml: the "no data" view shown in place of an empty list
 * (included by the presence lists).
 */
public final class EmptyStateBinding {

	public final View root;

	public EmptyStateBinding(View view) {
		root = view;
	}

	/** Binds the included layout's root. */
	public static EmptyStateBinding bind(View view) {
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		return new EmptyStateBinding(view);
	}
}

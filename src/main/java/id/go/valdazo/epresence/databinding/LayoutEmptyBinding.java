package id.go.valdazo.epresence.databinding;

import android.view.View;

/**
 * The "no data" panel (layout/layout_empty.xml).
 */
public final class LayoutEmptyBinding {

	public final View root;

	private LayoutEmptyBinding(View view) {
		root = view;
	}

	/** view: the panel, an include's root looked up by the include's id. */
	public static LayoutEmptyBinding bind(View view) {
		return new LayoutEmptyBinding(view);
	}
}

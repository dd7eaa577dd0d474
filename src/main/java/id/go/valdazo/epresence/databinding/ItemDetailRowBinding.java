package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * A label and its value (layout/item_detail_row.xml) included in the work-log detail.
 */
public final class ItemDetailRowBinding {

	public final View root;
	public final TextView label;
	public final TextView value;

	private ItemDetailRowBinding(View view, TextView labelview, TextView valueview) {
		root = view;
		label = labelview;
		value = valueview;
	}

	/** view: the include's root, looked up by the include's id. */
	public static ItemDetailRowBinding bind(View view) {
		return new ItemDetailRowBinding(view, (TextView) view.findViewById(R.id.label_text), (TextView) view.findViewById(R.id.value_text));
	}
}

package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * A label and its value (layout/item_detail_row.xml): included in the work-log detail, or a row of
 * PerformanceListAdapter's letter details (mode 1, which looks the views up and builds this).
 */
public final class ItemDetailRowBinding {

	public final View root;
	public final TextView labelText;
	public final TextView valueText;

	public ItemDetailRowBinding(View view, TextView labelview, TextView valueview) {
		root = view;
		labelText = labelview;
		valueText = valueview;
	}

	/** view: the include's root, looked up by the include's id. */
	public static ItemDetailRowBinding bind(View view) {
		return new ItemDetailRowBinding(view, (TextView) view.findViewById(R.id.label_text), (TextView) view.findViewById(R.id.value_text));
	}
}

package detail;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A label and value row (layout/item_detail_row.xml) of PerformanceListAdapter's letter details,
 * built from the views the adapter looked up.
 */
public final class DetailItemBinding {

	public final LinearLayout root;
	public final TextView labelText;
	public final TextView valueText;

	/** layout names the row (15: this one); neither it nor the flag changes the binding. */
	public DetailItemBinding(LinearLayout linearlayout, TextView label, TextView value, int layout, boolean flag) {
		root = linearlayout;
		labelText = label;
		valueText = value;
	}
}

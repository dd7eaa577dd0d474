package detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * A one-line row under two layouts: layout/item_option.xml, a job or a standard duration to pick
 * (PresenceAdapter types 2 and 3: the clickable row and its name), and layout/item_detail_row.xml,
 * a label and its value of PerformanceListAdapter's letter details (mode 1, which looks the views
 * up and builds this). The views of the other layout are null.
 */
public final class DetailItemBinding {

	public final View root;
	public final View itemLayout;
	public final TextView nameText;
	public final TextView labelText;
	public final TextView valueText;

	private DetailItemBinding(ConstraintLayout root, TextView nameText) {
		this.root = root;
		this.itemLayout = root;
		this.nameText = nameText;
		this.labelText = null;
		this.valueText = null;
	}

	/** layout names the row (15: item_detail_row); neither it nor the flag changes the binding. */
	public DetailItemBinding(LinearLayout linearlayout, TextView label, TextView value, int layout, boolean flag) {
		this.root = linearlayout;
		this.itemLayout = linearlayout;
		this.nameText = null;
		this.labelText = label;
		this.valueText = value;
	}

	/** Inflates a row for parent without attaching it (the RecyclerView adds it). */
	public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_option, parent, false);
		TextView nameText = view.findViewById(R.id.name_text);
		if (nameText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name_text)));
		}
		return new DetailItemBinding((ConstraintLayout) view, nameText);
	}
}

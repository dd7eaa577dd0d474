package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of the work-log list (layout/item_performance.xml), built by PerformanceListAdapter; the
 * root is the clickable row.
 */
public final class ItemPerformanceBinding {

	public final ConstraintLayout root;
	public final TextView dateText;
	public final TextView descriptionText;
	public final TextView nameText;

	public ItemPerformanceBinding(ConstraintLayout constraintlayout, TextView datetext, TextView descriptiontext, TextView nametext) {
		root = constraintlayout;
		dateText = datetext;
		descriptionText = descriptiontext;
		nameText = nametext;
	}
}

package performance;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of the work-log list (layout/item_performance.xml), built by PerformanceListAdapter;
 * container is the clickable row.
 */
public final class PerformanceItemBinding {

	public final ConstraintLayout root;
	public final ConstraintLayout container;
	public final TextView dateText;
	public final TextView descriptionText;
	public final TextView nameText;

	public PerformanceItemBinding(ConstraintLayout constraintlayout, ConstraintLayout containerlayout, TextView datetext, TextView descriptiontext, TextView nametext) {
		root = constraintlayout;
		container = containerlayout;
		dateText = datetext;
		descriptionText = descriptiontext;
		nameText = nametext;
	}
}

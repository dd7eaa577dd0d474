package service;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of the business-travel history (layout/item_service_history.xml), built by
 * PerformanceListAdapter; container is the clickable row.
 */
public final class ActivityBinding {

	public final ConstraintLayout root;
	public final ConstraintLayout container;
	public final TextView dateText;
	public final TextView typeText;

	public ActivityBinding(ConstraintLayout constraintlayout, ConstraintLayout containerlayout, TextView datetext, TextView typetext) {
		root = constraintlayout;
		container = containerlayout;
		dateText = datetext;
		typeText = typetext;
	}
}

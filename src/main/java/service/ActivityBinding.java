package service;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_service_history.xml, a business-travel submission (PerformanceListAdapter
 * mode 2, which looks the views up and builds this). The root is also the clickable container.
 */
public final class ActivityBinding {

	public final ConstraintLayout root;
	public final ConstraintLayout container;
	public final TextView dateText;
	public final TextView typeText;

	public ActivityBinding(ConstraintLayout root, ConstraintLayout container, TextView dateText, TextView typeText) {
		this.root = root;
		this.container = container;
		this.dateText = dateText;
		this.typeText = typeText;
	}
}

/*
 * Holds the change-log screen's root, list and toolbar exactly as passed in. The constructor does
 * no lookups or null checks, so the fields are whatever the caller supplies.
 */
package id.go.valdazo.epresence.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The change-log screen's views (layout/activity_change_logs.xml): ChangeLogsActivity looks them up
 * and builds this.
 */
public final class ActivityChangeLogsBinding {

	public final ConstraintLayout root;
	public final RecyclerView rvChangeLogs;
	public final Toolbar toolbar;

	public ActivityChangeLogsBinding(ConstraintLayout constraintlayout, RecyclerView recyclerview, Toolbar toolbar) {
		root = constraintlayout;
		rvChangeLogs = recyclerview;
		this.toolbar = toolbar;
	}
}

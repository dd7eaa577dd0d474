package binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The change-log screen's views (layout activity_change_logs): ChangeLogsActivity looks them up and
 * builds this.
 */
public final class ChangeLogsBinding {

	public final ConstraintLayout root;
	public final RecyclerView list;
	public final Toolbar toolbar;

	public ChangeLogsBinding(ConstraintLayout constraintlayout, RecyclerView recyclerview, Toolbar toolbar) {
		root = constraintlayout;
		list = recyclerview;
		this.toolbar = toolbar;
	}
}

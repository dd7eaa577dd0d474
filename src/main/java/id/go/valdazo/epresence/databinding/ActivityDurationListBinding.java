/*
 * Holds the duration picker's views. inflate() creates the layout with no parent, and the
 * constructor fetches each view by ID once. The lookups are unchecked, so a missing view leaves
 * its field null. The empty and error panels are wrapped in their own binding classes.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_duration_list.xml, the duration picker: the toolbar, the list in its
 * refresh layout, the loading view and the empty and error panels.
 */
public final class ActivityDurationListBinding {

	public final View root;
	public final Toolbar toolbar;
	public final SwipeRefreshLayout refreshLayout;
	public final RecyclerView listView;
	public final ProgressBar loadingView;
	public final LayoutEmptyBinding emptyState;
	public final LayoutErrorBinding errorLayout;

	private ActivityDurationListBinding(View view) {
		root = view;
		toolbar = view.findViewById(R.id.toolbar);
		refreshLayout = view.findViewById(R.id.refresh_layout);
		listView = view.findViewById(R.id.list_view);
		loadingView = view.findViewById(R.id.loading_view);
		// The included panels are found by their include IDs, and each is handed to its own bind
		// method.
		emptyState = LayoutEmptyBinding.bind(view.findViewById(R.id.empty_state));
		errorLayout = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
	}

	public static ActivityDurationListBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityDurationListBinding(layoutinflater.inflate(R.layout.activity_duration_list, null, false));
	}
}

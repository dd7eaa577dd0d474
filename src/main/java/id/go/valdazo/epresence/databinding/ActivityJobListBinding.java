/*
 * Holds the job picker's views. inflate() creates the layout with no parent, and the constructor
 * fetches each view by ID once. The lookups are unchecked, so a view missing from the layout
 * leaves its field null instead of throwing. The empty and error panels are wrapped in their own
 * binding classes.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_job_list.xml, the job picker: the toolbar, the search input, the list
 * in its refresh layout, the loading view and the empty and error panels.
 */
public final class ActivityJobListBinding {

	public final View root;
	public final Toolbar toolbar;
	public final EditText searchInput;
	public final SwipeRefreshLayout refreshLayout;
	public final RecyclerView listView;
	public final ProgressBar loadingView;
	public final LayoutEmptyBinding emptyState;
	public final LayoutErrorBinding errorLayout;

	private ActivityJobListBinding(View view) {
		root = view;
		toolbar = view.findViewById(R.id.toolbar);
		// An EditText, so callers can read the search query or listen to its changes here.
		searchInput = view.findViewById(R.id.search_input);
		refreshLayout = view.findViewById(R.id.refresh_layout);
		listView = view.findViewById(R.id.list_view);
		loadingView = view.findViewById(R.id.loading_view);
		// Included panels are found by their include IDs, and each is handed to its own bind
		// method.
		emptyState = LayoutEmptyBinding.bind(view.findViewById(R.id.empty_state));
		errorLayout = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
	}

	public static ActivityJobListBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityJobListBinding(layoutinflater.inflate(R.layout.activity_job_list, null, false));
	}
}

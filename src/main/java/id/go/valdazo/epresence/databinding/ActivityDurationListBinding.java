package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_duration_list.xml, the duration picker. The screen and ResponseHandler
 * name refresh swipeRefresh or refresh, the list rvDuration or list, the empty panel emptyView or
 * emptyState, the error panel errorView or errorHeader.
 */
public final class ActivityDurationListBinding {

	public final View root;
	public final Toolbar toolbarLayout;
	public final SwipeRefreshLayout swipeRefresh;
	public final SwipeRefreshLayout refresh;
	public final RecyclerView rvDuration;
	public final RecyclerView list;
	public final ProgressBar progressIndicator;
	public final LayoutEmptyBinding emptyView;
	public final LayoutEmptyBinding emptyState;
	public final LayoutErrorBinding errorView;
	public final LayoutErrorBinding errorHeader;

	private ActivityDurationListBinding(View view) {
		root = view;
		toolbarLayout = view.findViewById(R.id.toolbar);
		swipeRefresh = view.findViewById(R.id.refresh_layout);
		refresh = swipeRefresh;
		rvDuration = view.findViewById(R.id.list_view);
		list = rvDuration;
		progressIndicator = view.findViewById(R.id.loading_view);
		emptyView = LayoutEmptyBinding.bind(view.findViewById(R.id.empty_state));
		emptyState = emptyView;
		errorView = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
		errorHeader = errorView;
	}

	public static ActivityDurationListBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityDurationListBinding(layoutinflater.inflate(R.layout.activity_duration_list, null, false));
	}
}

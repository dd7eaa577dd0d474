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
 * Views of layout/activity_job_list.xml, the job picker, under the names its screen, the search
 * watcher and ResponseHandler use: listView toolbar, messageText search, bottomView refresh,
 * topView list, loadingView, appBar (also emptyContainer) the empty panel, listContainer the error
 * panel.
 */
public final class ActivityJobListBinding {

	public final View root;
	public final Toolbar listView;
	public final EditText messageText;
	public final SwipeRefreshLayout bottomView;
	public final RecyclerView topView;
	public final ProgressBar loadingView;
	public final LayoutEmptyBinding appBar;
	public final LayoutEmptyBinding emptyContainer;
	public final LayoutErrorBinding listContainer;

	private ActivityJobListBinding(View view) {
		root = view;
		listView = view.findViewById(R.id.toolbar);
		messageText = view.findViewById(R.id.search_input);
		bottomView = view.findViewById(R.id.refresh_layout);
		topView = view.findViewById(R.id.list_view);
		loadingView = view.findViewById(R.id.loading_view);
		appBar = LayoutEmptyBinding.bind(view.findViewById(R.id.empty_state));
		emptyContainer = appBar;
		listContainer = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
	}

	public static ActivityJobListBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityJobListBinding(layoutinflater.inflate(R.layout.activity_job_list, null, false));
	}
}

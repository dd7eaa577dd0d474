/*
 * Gathers the views of the work-log list screen into final fields. inflate builds the layout with
 * no parent and hands its root to the private constructor. The constructor reads each child by ID
 * and wraps the two included panels in their own binding types. Unlike the find-based bindings
 * elsewhere in this package, these lookups call findViewById directly, so an ID missing from the
 * layout leaves its field null instead of throwing.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.go.valdazo.epresence.R;
import id.go.valdazo.epresence.databinding.LayoutEmptyBinding;
import id.go.valdazo.epresence.databinding.LayoutErrorBinding;

/**
 * Views of layout/activity_performance.xml, the work-log list: toolbar with the verify menu,
 * status filter, list, loading, empty and error panels (button retries), and the add button.
 */
public final class ActivityPerformanceBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final Spinner statusSpinner;
	public final SwipeRefreshLayout refreshLayout;
	public final RecyclerView listView;
	public final ProgressBar loadingView;
	public final LayoutEmptyBinding emptyState;
	public final LayoutErrorBinding errorLayout;
	public final Button retryButton;
	public final FloatingActionButton fab;

	private ActivityPerformanceBinding(View view) {
		// Throws ClassCastException if the layout's root is not a ConstraintLayout.
		root = (ConstraintLayout) view;
		toolbar = view.findViewById(R.id.toolbar);
		statusSpinner = view.findViewById(R.id.status_spinner);
		refreshLayout = view.findViewById(R.id.refresh_layout);
		listView = view.findViewById(R.id.list_view);
		loadingView = view.findViewById(R.id.loading_view);
		// The view found under each include ID is the root of the included layout, and it is
		// passed to that panel's own bind. The nested bindings therefore see only their panel, not
		// this whole screen.
		emptyState = LayoutEmptyBinding.bind(view.findViewById(R.id.empty_state));
		errorLayout = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
		retryButton = view.findViewById(R.id.retry_button);
		fab = view.findViewById(R.id.fab);
	}

	public static ActivityPerformanceBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityPerformanceBinding(layoutinflater.inflate(R.layout.activity_performance, null, false));
	}
}

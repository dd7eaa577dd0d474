/*
 * Holds the archive list layout under a FrameLayout root: the pull-to-refresh container, the
 * RecyclerView, an included empty state, and an error panel with its text. inflate builds the
 * layout detached and looks up every ID in a fixed array. Only after all views are found does it
 * cast each one by position into the public constructor.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/arsip.xml, the seven archive lists: the list under pull-to-refresh, the included
 * empty state and the error layout with its text.
 */
public final class ArsipBinding {

	public final FrameLayout root;
	public final SwipeRefreshLayout swipeRefresh;
	public final RecyclerView recyclerView;
	public final EmptyStateBinding emptyState;
	public final LinearLayout errorLayout;
	public final TextView errorText;

	public ArsipBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, EmptyStateBinding emptyState,
	                    LinearLayout errorLayout, TextView errorText) {
		this.root = root;
		this.swipeRefresh = swipeRefresh;
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
	}

	public FrameLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static ArsipBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.arsip, null, false);
		// Each ID's position sets the index used below: swipeRefresh is views[0] and error_text is
		// views[4]. Adding a view means extending both this array and the constructor call at
		// matching indices.
		int[] ids = {R.id.swipeRefresh, R.id.recycler_view, R.id.empty_state, R.id.error_layout, R.id.error_text};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The casts run only after every lookup has succeeded, so a missing view is reported
		// before any ClassCastException for a wrong type. views[2] is the included empty_state
		// root, and it is wrapped by EmptyStateBinding.bind, which uses it for both of that
		// binding's fields.
		return new ArsipBinding((FrameLayout) root, (SwipeRefreshLayout) views[0], (RecyclerView) views[1],
				EmptyStateBinding.bind(views[2]), (LinearLayout) views[3], (TextView) views[4]);
	}
}

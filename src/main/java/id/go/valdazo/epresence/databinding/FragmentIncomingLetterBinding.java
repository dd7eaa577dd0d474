/*
 * Inflates the inbox layout and resolves its views in a fixed chain, where each lookup runs only
 * if the one before it found its view. The local id is set to each ID before it is sought, so when
 * the chain falls through to the throw it still names the first missing view.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/fragment_incoming_letter.xml, the inbox tab: the list under pull-to-refresh, the
 * included empty state (emptyStateView) and the error layout with its text.
 */
public final class FragmentIncomingLetterBinding {

	public final FrameLayout root;
	public final SwipeRefreshLayout swipeRefresh;
	public final RecyclerView recyclerView;
	public final LayoutLetterStateBinding emptyStateView;
	public final LinearLayout errorLayout;
	public final TextView errorText;

	public FragmentIncomingLetterBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
	                                     LayoutLetterStateBinding emptyStateView, LinearLayout errorLayout, TextView errorText) {
		this.root = root;
		this.swipeRefresh = swipeRefresh;
		this.recyclerView = recyclerView;
		this.emptyStateView = emptyStateView;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
	}

	public FrameLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static FragmentIncomingLetterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_incoming_letter, parent, attachToParent);
		int id = R.id.swipe_refresh;
		SwipeRefreshLayout swipeRefresh = root.findViewById(id);
		// Starts null so that a missing swipe_refresh also skips the recycler check below and
		// reaches the throw with id still at swipe_refresh.
		RecyclerView recyclerView = null;
		if (swipeRefresh != null) {
			id = R.id.recycler_view;
			recyclerView = root.findViewById(id);
		}
		if (recyclerView != null) {
			id = R.id.empty_state_view;
			View emptyStateView = root.findViewById(id);
			if (emptyStateView != null) {
				// The included state is bound as soon as its root is found, before error_layout
				// and error_text are checked. Example: with error_text absent, id is
				// R.id.error_text when the throw runs.
				LayoutLetterStateBinding state = LayoutLetterStateBinding.bind(emptyStateView);
				id = R.id.error_layout;
				LinearLayout errorLayout = root.findViewById(id);
				if (errorLayout != null) {
					id = R.id.error_text;
					TextView errorText = root.findViewById(id);
					if (errorText != null) {
						// The inflated root is cast to FrameLayout only after all five lookups
						// succeed.
						return new FragmentIncomingLetterBinding((FrameLayout) root, swipeRefresh, recyclerView, state, errorLayout, errorText);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}

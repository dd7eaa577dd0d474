/*
 * Gives the history screen typed references to its refresh layout, list and error views. inflate()
 * looks the four views up one after another in nested checks and builds the binding only when all
 * are found. The public constructor stores views a caller already holds, without checks.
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
 * Views of layout/activity_histori.xml (HistoriActivity): a letter's history list under
 * pull-to-refresh, and the error layout with its text.
 */
public final class ActivityHistoriBinding {

	public final FrameLayout root;
	public final SwipeRefreshLayout swipeRefresh;
	public final RecyclerView recyclerView;
	public final LinearLayout errorLayout;
	public final TextView errorText;

	public ActivityHistoriBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, LinearLayout errorLayout, TextView errorText) {
		this.root = root;
		this.swipeRefresh = swipeRefresh;
		this.recyclerView = recyclerView;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
	}

	public FrameLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static ActivityHistoriBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.activity_histori, null, false);
		// id always holds the ID last tried, so the throw below names that view. For example, a
		// missing recycler_view leaves id at R.id.recycler_view and skips the later lookups.
		int id = R.id.swipe_refresh;
		SwipeRefreshLayout swipeRefresh = root.findViewById(id);
		if (swipeRefresh != null) {
			id = R.id.recycler_view;
			RecyclerView recyclerView = root.findViewById(id);
			if (recyclerView != null) {
				id = R.id.error_layout;
				LinearLayout errorLayout = root.findViewById(id);
				if (errorLayout != null) {
					id = R.id.error_text;
					TextView errorText = root.findViewById(id);
					if (errorText != null) {
						// The root is cast to FrameLayout only after all four lookups succeed.
						return new ActivityHistoriBinding((FrameLayout) root, swipeRefresh, recyclerView, errorLayout, errorText);
					}
				}
			}
		}
		// Reached only when a lookup returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}

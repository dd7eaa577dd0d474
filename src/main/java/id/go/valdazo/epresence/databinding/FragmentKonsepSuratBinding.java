/*
 * Inflates the drafts layout and resolves eight views in a nested chain, each lookup running only
 * when the previous view was found. Before each lookup id is set to the ID sought, so the throw
 * after the chain names the first one missing; for example, if message_text is absent,
 * loading_view and app_bar were already found and the exception names message_text.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/fragment_konsep_surat.xml, the drafts tab: the error bar (appBar, messageText),
 * the drafts (topView in emptyContainer), the special drafts (bottomView in listContainer), the
 * included loading and empty state (loadingView) and the pull-to-refresh around them (listView).
 */
public final class FragmentKonsepSuratBinding {

	public final ConstraintLayout root;
	public final LayoutLetterStateBinding loadingView;
	public final LinearLayout appBar;
	public final TextView messageText;
	public final LinearLayout listContainer;
	public final LinearLayout emptyContainer;
	public final RecyclerView topView;
	public final RecyclerView bottomView;
	public final SwipeRefreshLayout listView;

	/**
	 * Parameters map to same-named fields one to one; the constructor does no checks, so only
	 * inflate guarantees that every field is non-null.
	 */
	public FragmentKonsepSuratBinding(ConstraintLayout root, LayoutLetterStateBinding loadingView, LinearLayout appBar, TextView messageText,
	                                  LinearLayout listContainer, LinearLayout emptyContainer, RecyclerView topView,
	                                  RecyclerView bottomView, SwipeRefreshLayout listView) {
		this.root = root;
		this.loadingView = loadingView;
		this.appBar = appBar;
		this.messageText = messageText;
		this.listContainer = listContainer;
		this.emptyContainer = emptyContainer;
		this.topView = topView;
		this.bottomView = bottomView;
		this.listView = listView;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static FragmentKonsepSuratBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_konsep_surat, parent, attachToParent);
		int id = R.id.loading_view;
		View loadingView = root.findViewById(id);
		if (loadingView != null) {
			// The include's root is wrapped with LayoutLetterStateBinding.bind before the
			// remaining views are checked, so that call runs even when a later view turns out to
			// be missing.
			LayoutLetterStateBinding state = LayoutLetterStateBinding.bind(loadingView);
			id = R.id.app_bar;
			LinearLayout appBar = root.findViewById(id);
			if (appBar != null) {
				id = R.id.message_text;
				TextView messageText = root.findViewById(id);
				if (messageText != null) {
					id = R.id.list_container;
					LinearLayout listContainer = root.findViewById(id);
					if (listContainer != null) {
						id = R.id.empty_container;
						LinearLayout emptyContainer = root.findViewById(id);
						if (emptyContainer != null) {
							id = R.id.top_view;
							RecyclerView topView = root.findViewById(id);
							if (topView != null) {
								id = R.id.bottom_view;
								RecyclerView bottomView = root.findViewById(id);
								if (bottomView != null) {
									id = R.id.list_view;
									SwipeRefreshLayout listView = root.findViewById(id);
									if (listView != null) {
										// Reached only with all eight views present; the root cast
										// happens last.
										return new FragmentKonsepSuratBinding((ConstraintLayout) root, state, appBar, messageText,
												listContainer, emptyContainer, topView, bottomView, listView);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached from any failed check; id holds the ID of the view that check was seeking.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}

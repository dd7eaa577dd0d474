/*
 * Inflates the presence-log layout and binds its views in the private constructor, which resolves
 * each field through find in declaration order, so the first absent ID in that order is the one
 * reported. The include at empty_state is found first and then wrapped by
 * LayoutEmptyStateBinding.bind.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/fragment_log_presence.xml (LogPresenceFragment): the info card with its close
 * icon (imageView), the month and year spinners with the filter button, and the log list.
 */
public final class FragmentLogPresenceBinding {

	public final ConstraintLayout root;
	public final CardView cardView;
	public final ImageView imageView;
	public final Spinner monthSpinner;
	public final Spinner yearSpinner;
	public final AppCompatButton button;
	public final SwipeRefreshLayout swipeRefresh;
	public final RecyclerView recyclerView;
	public final ProgressBar progressBar;
	public final LayoutEmptyStateBinding emptyState;

	private FragmentLogPresenceBinding(View view) {
		root = (ConstraintLayout) view;
		cardView = find(view, R.id.card_view);
		imageView = find(view, R.id.image_view);
		monthSpinner = find(view, R.id.month_spinner);
		yearSpinner = find(view, R.id.year_spinner);
		button = find(view, R.id.button);
		swipeRefresh = find(view, R.id.swipe_refresh);
		recyclerView = find(view, R.id.recycler_view);
		progressBar = find(view, R.id.progress_bar);
		emptyState = LayoutEmptyStateBinding.bind(find(view, R.id.empty_state));
	}

	/** A missing view throws a NullPointerException naming its ID. */
	public static FragmentLogPresenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false makes inflate return the layout's own root, which the
		// constructor casts and searches; attachment is then done by addView, which needs a
		// non-null parent when attachToParent is true.
		View view = inflater.inflate(R.layout.fragment_log_presence, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return new FragmentLogPresenceBinding(view);
	}

	/**
	 * Package-private and shared: T is inferred from the field or parameter receiving the result,
	 * so a wrong view type surfaces as ClassCastException at that assignment.
	 */
	static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}

/*
 * Binds a filter page. inflate builds the layout, looks up each required view by ID and passes
 * them to the constructor's final fields. Two nested sections are wrapped in their own binding
 * classes. find is package-visible, so other classes in this package can use the same missing-view
 * check.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;
import id.go.valdazo.epresence.databinding.LayoutEmptyStateBinding;
import id.go.valdazo.epresence.databinding.LayoutErrorHeaderBinding;

public final class FilterBinding {

	public final ConstraintLayout root;
	public final AppCompatButton applyButton;
	public final LayoutEmptyStateBinding filterPanel;
	public final LayoutErrorHeaderBinding headerSection;
	public final ProgressBar loadingBar;
	public final RecyclerView itemList;
	public final Spinner sortSpinner;
	public final Spinner categorySpinner;
	public final SwipeRefreshLayout refreshLayout;

	/**
	 * filterPanel holds a LayoutEmptyStateBinding rather than a view.
	 * The first Spinner argument becomes sortSpinner and the second becomes categorySpinner.
	 */
	public FilterBinding(ConstraintLayout constraintlayout, AppCompatButton appcompatbutton, LayoutEmptyStateBinding emptystatebinding,
	                     LayoutErrorHeaderBinding layouterrorheaderbinding, ProgressBar progressbar, RecyclerView recyclerview,
	                     Spinner spinner, Spinner spinner1, SwipeRefreshLayout swiperefreshlayout) {
		root = constraintlayout;
		applyButton = appcompatbutton;
		filterPanel = emptystatebinding;
		headerSection = layouterrorheaderbinding;
		loadingBar = progressbar;
		itemList = recyclerview;
		sortSpinner = spinner;
		categorySpinner = spinner1;
		refreshLayout = swiperefreshlayout;
	}

	/**
	 * Inflates layout/fragment_filter.xml (the pages of PresenceListActivity); a missing view
	 * throws a NullPointerException naming its ID.
	 */
	public static FilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is passed as false, so parent only supplies layout params. The view is
		// added just below, and only when asked; in that case parent must be non-null.
		View view = inflater.inflate(R.layout.fragment_filter, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// The root cast throws ClassCastException if the layout's root is another type. Views are
		// resolved left to right, so the first missing one in this order is reported.
		return new FilterBinding((ConstraintLayout) view, find(view, R.id.apply_button),
				LayoutEmptyStateBinding.bind(find(view, R.id.filter_panel)), LayoutErrorHeaderBinding.bind(find(view, R.id.header_section)),
				find(view, R.id.loading_bar), find(view, R.id.item_list), find(view, R.id.sort_spinner),
				find(view, R.id.category_spinner), find(view, R.id.refresh_layout));
	}

	/**
	 * Returns the found view or throws with its resource name. T is unchecked, so a view of the
	 * wrong type surfaces as ClassCastException where the result is used.
	 */
	static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}

package ui.binding;

import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.EmptyStateBinding;
import app.helpers.MultiTypeHelper;

public final class FilterBinding {

	public final AppCompatButton applyButton;
	public final EmptyStateBinding filterPanel;
	public final MultiTypeHelper headerSection;
	public final ProgressBar loadingBar;
	public final RecyclerView itemList;
	public final Spinner sortSpinner;
	public final Spinner categorySpinner;
	public final SwipeRefreshLayout refreshLayout;

	/**
	 * The root layout is not stored. filterPanel holds an EmptyStateBinding rather than a view.
	 * The first Spinner argument becomes sortSpinner and the second becomes categorySpinner.
	 */
	public FilterBinding(ConstraintLayout constraintlayout, AppCompatButton appcompatbutton, EmptyStateBinding emptystatebinding,
	                     MultiTypeHelper multitypehelper, ProgressBar progressbar, RecyclerView recyclerview,
	                     Spinner spinner, Spinner spinner1, SwipeRefreshLayout swiperefreshlayout) {
		applyButton = appcompatbutton;
		filterPanel = emptystatebinding;
		headerSection = multitypehelper;
		loadingBar = progressbar;
		itemList = recyclerview;
		sortSpinner = spinner;
		categorySpinner = spinner1;
		refreshLayout = swiperefreshlayout;
	}
}

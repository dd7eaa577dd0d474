/*
 * Holds the parts of three different scrolling page layouts in one shape; each constructor maps
 * its own argument types onto the same eight fields. Fields typed Object or View hold whatever
 * that constructor received. Code reading them must know which constructor built the instance and
 * cast to match.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.databinding.LayoutEmptyStateBinding;

public final class ScrollPageBinding {

	public final Object appBar;
	public final Object listContainer;
	public final Object emptyContainer;
	public final TextView messageText;
	public final Object loadingView;
	public final View topView;
	public final View bottomView;
	public final View listView;

	/**
	 * The arguments after the first fill appBar through listView in declaration order, with loose
	 * types.
	 */
	public ScrollPageBinding(ViewGroup viewgroup, Object appbarbinding, Object footerbinding, Object emptystatebinding, TextView textview, View collapsingtoolbarlayout, View view, View linearlayout, View viewgroup2) {
		appBar = appbarbinding;
		listContainer = footerbinding;
		emptyContainer = emptystatebinding;
		messageText = textview;
		loadingView = collapsingtoolbarlayout;
		topView = view;
		bottomView = linearlayout;
		listView = viewgroup2;
	}

	/**
	 * appBar, listContainer and emptyContainer get LinearLayouts and listView gets the
	 * RecyclerView. The four TextViews fill messageText, loadingView, topView and bottomView, in
	 * that order.
	 */
	public ScrollPageBinding(ScrollView scrollview, LinearLayout linearlayoutcompat, LinearLayout linearlayout, LinearLayout linearlayout1, RecyclerView recyclerview, TextView textview, TextView textview1, TextView textview2, TextView textview3) {
		appBar = linearlayoutcompat;
		listContainer = linearlayout;
		emptyContainer = linearlayout1;
		listView = recyclerview;
		messageText = textview;
		loadingView = textview1;
		topView = textview2;
		bottomView = textview3;
	}

	/**
	 * loadingView holds a LayoutEmptyStateBinding here, not a view. topView and bottomView are
	 * RecyclerViews and listView is a SwipeRefreshLayout.
	 */
	public ScrollPageBinding(ConstraintLayout constraintlayout, LayoutEmptyStateBinding emptystatebinding, LinearLayout linearlayoutcompat, TextView textview, LinearLayout linearlayout, LinearLayout linearlayout1, RecyclerView recyclerview, RecyclerView recyclerview1, SwipeRefreshLayout swiperefreshlayout) {
		loadingView = emptystatebinding;
		// The TextView argument sits between the LinearLayouts but still goes to messageText;
		// appBar takes the first LinearLayout.
		appBar = linearlayoutcompat;
		messageText = textview;
		listContainer = linearlayout;
		emptyContainer = linearlayout1;
		topView = recyclerview;
		bottomView = recyclerview1;
		listView = swiperefreshlayout;
	}
}

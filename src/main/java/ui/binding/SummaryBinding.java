/*
 * Binds a row of three label TextViews, three value TextViews and a footer LinearLayout under a
 * LinearLayout root. bind resolves the views and the constructor stores them in final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

public final class SummaryBinding {

	public final LinearLayout root;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final LinearLayout footerLayout;
	public final TextView valueOne;
	public final TextView valueTwo;
	public final TextView valueThree;

	/**
	 * Unlike the other bindings, the first argument is kept as root. The second argument, a
	 * TextView, becomes labelOne.
	 */
	public SummaryBinding(LinearLayout linearlayoutcompat, TextView advancedswitch, TextView textview, TextView textview1, LinearLayout linearlayout,
	                      TextView textview2, TextView textview3, TextView textview4) {
		root = linearlayoutcompat;
		labelOne = advancedswitch;
		labelTwo = textview;
		labelThree = textview1;
		footerLayout = linearlayout;
		valueOne = textview2;
		valueTwo = textview3;
		valueThree = textview4;
	}

	/**
	 * Binds a letter row (layout/summary_layout.xml). The first missing view throws a
	 * NullPointerException naming its ID.
	 */
	public static SummaryBinding bind(View root) {
		// The order of ids fixes the indices used in the constructor call below: labels, then
		// footer, then values. Reordering one without the other swaps fields or fails a cast.
		int[] ids = {R.id.label_one, R.id.label_two, R.id.label_three, R.id.footer_layout, R.id.value_one, R.id.value_two, R.id.value_three};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// root must itself be a LinearLayout, or this cast throws ClassCastException.
		return new SummaryBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
				(LinearLayout) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
	}
}

package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryBinding {

	public final LinearLayout rootLayout;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final LinearLayout footerLayout;
	public final TextView valueOne;
	public final TextView valueTwo;
	public final TextView valueThree;

	/**
	 * Unlike the other bindings, the first argument is kept as rootLayout. The second argument, a
	 * TextView, becomes labelOne.
	 */
	public SummaryBinding(LinearLayout linearlayoutcompat, TextView advancedswitch, TextView textview, TextView textview1, LinearLayout linearlayout,
	                      TextView textview2, TextView textview3, TextView textview4) {
		rootLayout = linearlayoutcompat;
		labelOne = advancedswitch;
		labelTwo = textview;
		labelThree = textview1;
		footerLayout = linearlayout;
		valueOne = textview2;
		valueTwo = textview3;
		valueThree = textview4;
	}
}

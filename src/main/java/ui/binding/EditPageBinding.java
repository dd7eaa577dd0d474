package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.MultiTypeHelper;

public final class EditPageBinding {

	public final Button primaryButton;
	public final Button secondaryButton;
	public final MultiTypeHelper headerSection;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout footerLayout;
	public final EditText titleInput;
	public final EditText bodyInput;
	public final ImageView coverImage;
	public final ImageView iconImage;
	public final ImageView closeImage;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView countText;
	public final ProgressBar loadingBar;
	public final Toolbar toolbar;

	/**
	 * The root layout is not stored. The fifth and sixth arguments, both ConstraintLayout, fill
	 * contentLayout and footerLayout. Arguments are positional, so same-typed views must follow
	 * the field order exactly.
	 */
	public EditPageBinding(ConstraintLayout constraintlayout, Button button, Button button1, MultiTypeHelper multitypehelper,
	                       ConstraintLayout linearlayoutcompat, ConstraintLayout linearlayout, EditText edittext,
	                       EditText edittext1, ImageView imageview, ImageView imageview1, ImageView imageview2,
	                       TextView textview, TextView textview1, TextView textview2, ProgressBar progressbar, Toolbar toolbar1) {
		primaryButton = button;
		secondaryButton = button1;
		headerSection = multitypehelper;
		contentLayout = linearlayoutcompat;
		footerLayout = linearlayout;
		titleInput = edittext;
		bodyInput = edittext1;
		coverImage = imageview;
		iconImage = imageview1;
		closeImage = imageview2;
		titleText = textview;
		subtitleText = textview1;
		countText = textview2;
		loadingBar = progressbar;
		toolbar = toolbar1;
	}
}

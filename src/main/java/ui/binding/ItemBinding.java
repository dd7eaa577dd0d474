package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {

	public final ImageView iconImage;
	public final TextView titleText;
	public final ConstraintLayout rootLayout;

	public ItemBinding(ConstraintLayout constraintlayout, ImageView imageview, TextView textview) {
		rootLayout = constraintlayout;
		iconImage = imageview;
		titleText = textview;
	}

	/** The names AccountFragment reads the three views by. */
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	public ImageView getIcon() {
		return iconImage;
	}

	public TextView getTitle() {
		return titleText;
	}

	/**
	 * The view is cast to ConstraintLayout before any lookup, so another root type throws
	 * ClassCastException. The image is checked first, then the text, and the first missing view's
	 * ID is named in the NullPointerException.
	 */
	public static ItemBinding bind(View view) {
		ConstraintLayout constraintlayout = (ConstraintLayout) view;
		int i;
		ImageView imageview;

		if ((imageview = (ImageView) view.findViewById(0x7f0a01a5)) == null) {
			i = 0x7f0a01a5;
		} else {
			TextView textview;
			if ((textview = (TextView) view.findViewById(0x7f0a0330)) == null) {
				i = 0x7f0a0330;
			} else {
				return new ItemBinding(constraintlayout, imageview, textview);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * Uses the same icon ID as bind but a different text ID.
	 */
	public static ItemBinding bindVariant(View view) {
		ConstraintLayout constraintlayout = (ConstraintLayout) view;
		int i;
		ImageView imageview;

		if ((imageview = (ImageView) view.findViewById(0x7f0a01a5)) == null) {
			i = 0x7f0a01a5;
		} else {
			TextView textview;
			if ((textview = (TextView) view.findViewById(0x7f0a01d2)) == null) {
				i = 0x7f0a01d2;
			} else {
				return new ItemBinding(constraintlayout, imageview, textview);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * Both the icon ID and the text ID differ from bind.
	 */
	public static ItemBinding bindCompact(View view) {
		ConstraintLayout constraintlayout = (ConstraintLayout) view;
		int i;
		ImageView imageview;

		if ((imageview = (ImageView) view.findViewById(0x7f0a01a3)) == null) {
			i = 0x7f0a01a3;
		} else {
			TextView textview;
			if ((textview = (TextView) view.findViewById(0x7f0a01ca)) == null) {
				i = 0x7f0a01ca;
			} else {
				return new ItemBinding(constraintlayout, imageview, textview);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}

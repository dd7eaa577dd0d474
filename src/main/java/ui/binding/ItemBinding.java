/*
 * Wraps a list row whose root is a ConstraintLayout holding an icon and a title. The three bind
 * methods expect the same row shape but look up different ID pairs, so a caller must pick the one
 * that matches its layout. Each returns a binding whose root is the given view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import id.go.valdazo.epresence.R;

public final class ItemBinding {

	public final ImageView itemIcon;
	public final TextView itemTitle;
	public final ConstraintLayout root;

	public ItemBinding(ConstraintLayout root, ImageView itemIcon, TextView itemTitle) {
		this.root = root;
		this.itemIcon = itemIcon;
		this.itemTitle = itemTitle;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	public static ItemBinding bind(View view) {
		// The root cast runs before any lookup, so a view that is not a ConstraintLayout throws
		// ClassCastException even when both children exist.
		ConstraintLayout constraintlayout = (ConstraintLayout) view;
		int i;
		ImageView imageview;

		// The icon is checked first. i records the first missing ID, so the single throw at the
		// end can name it.
		if ((imageview = (ImageView) view.findViewById(R.id.item_icon)) == null) {
			i = R.id.item_icon;
		} else {
			TextView textview;
			if ((textview = (TextView) view.findViewById(R.id.item_title)) == null) {
				i = R.id.item_title;
			} else {
				return new ItemBinding(constraintlayout, imageview, textview);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * Same as bind, except the title comes from item_title_variant.
	 */
	public static ItemBinding bindVariant(View view) {
		ConstraintLayout constraintlayout = (ConstraintLayout) view;
		int i;
		ImageView imageview;

		if ((imageview = (ImageView) view.findViewById(R.id.item_icon)) == null) {
			i = R.id.item_icon;
		} else {
			TextView textview;
			if ((textview = (TextView) view.findViewById(R.id.item_title_variant)) == null) {
				i = R.id.item_title_variant;
			} else {
				return new ItemBinding(constraintlayout, imageview, textview);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * Here both IDs differ from bind: item_icon_compact and item_title_compact.
	 */
	public static ItemBinding bindCompact(View view) {
		ConstraintLayout constraintlayout = (ConstraintLayout) view;
		int i;
		ImageView imageview;

		if ((imageview = (ImageView) view.findViewById(R.id.item_icon_compact)) == null) {
			i = R.id.item_icon_compact;
		} else {
			TextView textview;
			if ((textview = (TextView) view.findViewById(R.id.item_title_compact)) == null) {
				i = R.id.item_title_compact;
			} else {
				return new ItemBinding(constraintlayout, imageview, textview);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}

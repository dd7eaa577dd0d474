package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/layout_alert_dialog.xml: the message dialog with an image, a text and one
 * button that the result handlers show.
 */
public final class LayoutAlertDialogBinding {

	public final LinearLayout rootView;
	public final ImageView image;
	public final TextView message;
	public final AppCompatButton button;

	public LayoutAlertDialogBinding(LinearLayout linearlayout, ImageView imageview, TextView textview, AppCompatButton appcompatbutton) {
		rootView = linearlayout;
		image = imageview;
		message = textview;
		button = appcompatbutton;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent and without attaching. Views are looked up in order, and the
	 * first missing one throws a NullPointerException naming its ID.
	 */
	public static LayoutAlertDialogBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(R.layout.layout_alert_dialog, null, false);
		int i = R.id.image;
		ImageView imageview = (ImageView) rootview.findViewById(i);
		if (imageview != null) {
			i = R.id.message;
			TextView textview = (TextView) rootview.findViewById(i);
			if (textview != null) {
				i = R.id.button;
				AppCompatButton appcompatbutton = (AppCompatButton) rootview.findViewById(i);
				if (appcompatbutton != null) {
					return new LayoutAlertDialogBinding((LinearLayout) rootview, imageview, textview, appcompatbutton);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
	}
}

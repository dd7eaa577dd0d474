/*
 * Holds the go-to-login dialog layout: a title, a message, and confirm and cancel buttons under a
 * LinearLayout root. inflate builds the layout detached and fetches each child through required,
 * which stops at the first absent ID. The public constructor takes ready-made views and can also
 * be called with views looked up elsewhere.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/adb_gotologin.xml: a title and a message with confirm and cancel buttons.
 */
public final class AdbGotologinBinding {

	public final LinearLayout rootView;
	public final TextView titleText;
	public final TextView messageText;
	public final AppCompatButton confirmButton;
	public final AppCompatButton cancelButton;

	public AdbGotologinBinding(LinearLayout linearlayout, TextView textview, TextView textview1, AppCompatButton appcompatbutton,
	                           AppCompatButton appcompatbutton1) {
		rootView = linearlayout;
		titleText = textview;
		messageText = textview1;
		confirmButton = appcompatbutton;
		cancelButton = appcompatbutton1;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent and without attaching; a missing view throws a
	 * NullPointerException naming its ID.
	 */
	public static AdbGotologinBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(R.layout.adb_gotologin, null, false);
		// Arguments are evaluated left to right, so a missing title is reported before a missing
		// message. The constructor order (title, message, confirm, cancel) must match these
		// lookups. Both texts share one type and both buttons another, so a swapped pair would
		// still compile.
		return new AdbGotologinBinding((LinearLayout) rootview, required(rootview, R.id.title_text),
				required(rootview, R.id.message_text), required(rootview, R.id.confirm_button),
				required(rootview, R.id.cancel_button));
	}

	/**
	 * Has the same contract as the find helpers elsewhere in this package but is private, so a
	 * change here affects only this dialog.
	 */
	private static <T extends View> T required(View view, int id) {
		T found = view.findViewById(id);
		if (found == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return found;
	}
}

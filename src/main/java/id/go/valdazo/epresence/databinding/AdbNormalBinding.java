/*
 * Holds a plain dialog layout: one message with cancel and OK buttons under a LinearLayout root.
 * inflate builds the layout detached and resolves each child through this class's own private
 * required. It then passes the found views to the public constructor.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/adb_normal.xml: a message with cancel and OK buttons.
 */
public final class AdbNormalBinding {

	public final LinearLayout rootView;
	public final TextView contentText;
	public final AppCompatButton cancelButton;
	public final AppCompatButton okButton;

	public AdbNormalBinding(LinearLayout linearlayout, TextView textview, AppCompatButton appcompatbutton, AppCompatButton appcompatbutton1) {
		rootView = linearlayout;
		contentText = textview;
		cancelButton = appcompatbutton;
		okButton = appcompatbutton1;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent and without attaching; a missing view throws a
	 * NullPointerException naming its ID.
	 */
	public static AdbNormalBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(R.layout.adb_normal, null, false);
		// Cancel comes before OK in both the lookups and the constructor. Both are
		// AppCompatButton, so swapping either order would compile yet put each button under the
		// other's field.
		return new AdbNormalBinding((LinearLayout) rootview, required(rootview, R.id.content_text),
				required(rootview, R.id.cancel_button), required(rootview, R.id.ok_button));
	}

	/**
	 * Throws NullPointerException naming the missing ID's resource. The cast to T happens at the
	 * call site, where the constructor parameter fixes the type.
	 */
	private static <T extends View> T required(View view, int id) {
		T found = view.findViewById(id);
		if (found == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return found;
	}
}

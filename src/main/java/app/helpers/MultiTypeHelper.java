package app.helpers;

import android.view.View;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/layout_error_header.xml: the included section that shows why a list could not
 * be loaded (FilterBinding.headerSection); second holds the message.
 */
public final class MultiTypeHelper {

	public final View root;
	public final TextView second;

	public MultiTypeHelper(View root, TextView second) {
		this.root = root;
		this.second = second;
	}

	/** Binds the included layout; a missing view throws a NullPointerException naming its ID. */
	public static MultiTypeHelper bind(View view) {
		TextView second = view.findViewById(R.id.header_message);
		if (second == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header_message)));
		}
		return new MultiTypeHelper(view, second);
	}
}

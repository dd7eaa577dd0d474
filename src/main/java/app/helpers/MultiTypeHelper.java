package app.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of an included message section: layout/layout_error_header.xml, why a list could not be
 * loaded (FilterBinding.headerSection), or layout/layout_service_header.xml, the service screen's
 * message (EditPageBinding.headerSection); second (messageText) holds the message.
 */
public final class MultiTypeHelper {

	public final ConstraintLayout root;
	public final TextView second;

	public MultiTypeHelper(ConstraintLayout root, TextView second) {
		this.root = root;
		this.second = second;
	}

	/** Binds the included layout; a missing view throws a NullPointerException naming its ID. */
	public static MultiTypeHelper bind(View view) {
		TextView second = view.findViewById(R.id.header_message);
		if (second == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header_message)));
		}
		return new MultiTypeHelper((ConstraintLayout) view, second);
	}

	public TextView getMessageText() {
		return second;
	}
}

package I4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * The service confirm dialog (layout dialog_confirm): title, message and two buttons. The
 * service screen labels confirmButton (dismiss_button) "Batal" and cancelButton (action_button)
 * "Ya", which submits.
 */
public final class LogoutLayoutBinding {

	public final ConstraintLayout root;
	public final TextView title;
	public final TextView message;
	public final Button confirmButton;
	public final Button cancelButton;

	private LogoutLayoutBinding(View view) {
		root = (ConstraintLayout) view;
		title = view.findViewById(R.id.title_text);
		message = view.findViewById(R.id.message_text);
		confirmButton = view.findViewById(R.id.dismiss_button);
		cancelButton = view.findViewById(R.id.action_button);
	}

	public static LogoutLayoutBinding inflate(LayoutInflater layoutinflater) {
		return new LogoutLayoutBinding(layoutinflater.inflate(R.layout.dialog_confirm, null, false));
	}
}

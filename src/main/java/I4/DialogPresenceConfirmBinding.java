package I4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * The confirm dialog's views (layout dialog_confirm) of the presence and service screens: a
 * title, a message, the cancel and the confirm button.
 */
public final class DialogPresenceConfirmBinding {

	public final ConstraintLayout root;
	public final TextView titleText;
	public final TextView messageText;
	public final Button cancelButton;
	public final Button confirmButton;

	public DialogPresenceConfirmBinding(ConstraintLayout root, TextView titleText, TextView messageText, Button cancelButton, Button confirmButton) {
		this.root = root;
		this.titleText = titleText;
		this.messageText = messageText;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates with a null parent and without attaching; the caller sets root as a dialog's view. */
	public static DialogPresenceConfirmBinding inflate(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.dialog_confirm, null, false);
		return new DialogPresenceConfirmBinding((ConstraintLayout) view,
				(TextView) view.findViewById(R.id.title_text),
				(TextView) view.findViewById(R.id.message_text),
				(Button) view.findViewById(R.id.dismiss_button),
				(Button) view.findViewById(R.id.action_button));
	}
}

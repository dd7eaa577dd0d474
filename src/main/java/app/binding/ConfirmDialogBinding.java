package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * The confirm dialog's views (layout dialog_confirm): a title, a message and two buttons. The
 * work-log detail menu names the buttons negativeButton/positiveButton.
 */
public final class ConfirmDialogBinding {

	public final ConstraintLayout root;
	public final TextView titleText;
	public final TextView messageText;
	public final Button dismissButton;
	public final Button actionButton;
	public final Button negativeButton;
	public final Button positiveButton;

	public ConfirmDialogBinding(ConstraintLayout constraintlayout, TextView title, TextView message, Button dismiss, Button action) {
		root = constraintlayout;
		titleText = title;
		messageText = message;
		dismissButton = dismiss;
		actionButton = action;
		negativeButton = dismiss;
		positiveButton = action;
	}

	/**
	 * Inflates with a null parent and without attaching; the caller sets root as a dialog's view.
	 */
	public static ConfirmDialogBinding inflate(LayoutInflater layoutinflater) {
		View view = layoutinflater.inflate(R.layout.dialog_confirm, null, false);
		return new ConfirmDialogBinding((ConstraintLayout) view,
				(TextView) view.findViewById(R.id.title_text),
				(TextView) view.findViewById(R.id.message_text),
				(Button) view.findViewById(R.id.dismiss_button),
				(Button) view.findViewById(R.id.action_button));
	}
}

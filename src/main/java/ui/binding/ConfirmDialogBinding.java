package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * The confirm dialog's views (layout/dialog_confirm.xml): title, message and two buttons. The
 * work-log form names the root rootLayout and the buttons cancelButton/confirmButton; the detail
 * menu names them root and negativeButton/positiveButton.
 */
public final class ConfirmDialogBinding {

	public final ConstraintLayout root;
	public final ConstraintLayout rootLayout;
	public final TextView titleText;
	public final TextView messageText;
	public final Button cancelButton;
	public final Button negativeButton;
	public final Button confirmButton;
	public final Button positiveButton;

	private ConfirmDialogBinding(View view) {
		root = (ConstraintLayout) view;
		rootLayout = root;
		titleText = view.findViewById(R.id.title_text);
		messageText = view.findViewById(R.id.message_text);
		cancelButton = view.findViewById(R.id.dismiss_button);
		negativeButton = cancelButton;
		confirmButton = view.findViewById(R.id.action_button);
		positiveButton = confirmButton;
	}

	/** Inflates with a null parent and without attaching; root becomes the dialog's view. */
	public static ConfirmDialogBinding inflate(LayoutInflater layoutinflater) {
		return new ConfirmDialogBinding(layoutinflater.inflate(R.layout.dialog_confirm, null, false));
	}
}

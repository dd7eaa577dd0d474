package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * The confirm dialog's views (layout/dialog_confirm.xml): a title, a message, the dismiss and the
 * action button.
 */
public final class DialogConfirmBinding {

	public final ConstraintLayout root;
	public final TextView titleText;
	public final TextView messageText;
	public final AppCompatButton dismissButton;
	public final AppCompatButton actionButton;

	public DialogConfirmBinding(ConstraintLayout constraintlayout, TextView title, TextView message, AppCompatButton dismiss, AppCompatButton action) {
		root = constraintlayout;
		titleText = title;
		messageText = message;
		dismissButton = dismiss;
		actionButton = action;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Inflates with a null parent and without attaching; the caller sets root as a dialog's view.
	 */
	public static DialogConfirmBinding inflate(LayoutInflater layoutinflater) {
		View view = layoutinflater.inflate(R.layout.dialog_confirm, null, false);
		return new DialogConfirmBinding((ConstraintLayout) view,
				(TextView) view.findViewById(R.id.title_text),
				(TextView) view.findViewById(R.id.message_text),
				(AppCompatButton) view.findViewById(R.id.dismiss_button),
				(AppCompatButton) view.findViewById(R.id.action_button));
	}
}

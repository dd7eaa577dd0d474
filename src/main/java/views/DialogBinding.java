package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * The change-shift confirm dialog (layout dialog_confirm): title, message, the cancel button
 * (dismiss_button) and the continue button (action_button).
 */
public final class DialogBinding {

	public final ConstraintLayout root;
	public final TextView tvTitle;
	public final TextView tvMessage;
	public final Button btnCancel;
	public final Button btnContinue;

	private DialogBinding(View view) {
		root = (ConstraintLayout) view;
		tvTitle = view.findViewById(R.id.title_text);
		tvMessage = view.findViewById(R.id.message_text);
		btnCancel = view.findViewById(R.id.dismiss_button);
		btnContinue = view.findViewById(R.id.action_button);
	}

	public static DialogBinding inflate(LayoutInflater layoutinflater) {
		return new DialogBinding(layoutinflater.inflate(R.layout.dialog_confirm, null, false));
	}
}

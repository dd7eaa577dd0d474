package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/fullscreen_alert.xml: ServiceActivity's note editor dialog.
 */
public final class FullscreenAlertBinding {

	public final ConstraintLayout root;
	/** The note's editable text (an EditText in the layout). */
	public final TextView message;
	public final Button btnFinish;
	public final Button btnCancel;

	private FullscreenAlertBinding(View view) {
		root = (ConstraintLayout) view;
		message = ActivityLogsPresenceDetailBinding.find(view, R.id.message);
		btnFinish = ActivityLogsPresenceDetailBinding.find(view, R.id.btn_finish);
		btnCancel = ActivityLogsPresenceDetailBinding.find(view, R.id.btn_cancel);
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static FullscreenAlertBinding inflate(LayoutInflater layoutinflater) {
		return new FullscreenAlertBinding(layoutinflater.inflate(R.layout.fullscreen_alert, null, false));
	}
}

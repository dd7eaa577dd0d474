package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_change_shift.xml (ChangeShiftActivity). button and btnSubmit are the
 * one submit button: it is enabled once the shift list is in the spinner, and clicked to send.
 */
public final class DetailItemBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final Spinner spinnerShift;
	public final Button button;
	public final Button btnSubmit;

	private DetailItemBinding(View view) {
		root = (ConstraintLayout) view;
		toolbar = ActivityLogsPresenceDetailBinding.find(view, R.id.toolbar);
		spinnerShift = ActivityLogsPresenceDetailBinding.find(view, R.id.spinner_shift);
		button = ActivityLogsPresenceDetailBinding.find(view, R.id.btn_submit);
		btnSubmit = button;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static DetailItemBinding inflate(LayoutInflater layoutinflater) {
		return new DetailItemBinding(layoutinflater.inflate(R.layout.activity_change_shift, null, false));
	}
}

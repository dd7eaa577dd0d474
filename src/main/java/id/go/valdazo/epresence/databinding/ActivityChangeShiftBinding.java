package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_change_shift.xml (ChangeShiftActivity). btnSubmit is
 * enabled once the shift list is in the spinner, and clicked to send.
 */
public final class ActivityChangeShiftBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final Spinner spinnerShift;
	public final Button btnSubmit;

	private ActivityChangeShiftBinding(View view) {
		root = (ConstraintLayout) view;
		toolbar = ActivityLogsPresenceDetailBinding.find(view, R.id.toolbar);
		spinnerShift = ActivityLogsPresenceDetailBinding.find(view, R.id.spinner_shift);
		btnSubmit = ActivityLogsPresenceDetailBinding.find(view, R.id.btn_submit);
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityChangeShiftBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityChangeShiftBinding(layoutinflater.inflate(R.layout.activity_change_shift, null, false));
	}
}

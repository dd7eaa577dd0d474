/*
 * Holds the successful-presence screen's close icon, title, summary and two buttons. inflate
 * builds the layout with no parent, looks up each child by ID and passes them straight to the
 * public constructor. Other code can also call that constructor with views it already holds.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_successful_presence.xml (SuccessfulPresenceActivity).
 */
public final class ActivitySuccessfulPresenceBinding {

	public final ConstraintLayout root;
	public final ImageView closeButton;
	public final TextView titleText;
	public final TextView summaryText;
	public final Button primaryButton;
	public final Button secondaryButton;

	public ActivitySuccessfulPresenceBinding(ConstraintLayout root, ImageView closeButton, TextView titleText, TextView summaryText, Button primaryButton, Button secondaryButton) {
		this.root = root;
		this.closeButton = closeButton;
		this.titleText = titleText;
		this.summaryText = summaryText;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	public static ActivitySuccessfulPresenceBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.activity_successful_presence, null, false);
		// No null check is made, so an ID absent from the layout reaches the constructor as null.
		// Each argument's type is inferred from its constructor parameter, so a view of the wrong
		// class throws ClassCastException on this line.
		return new ActivitySuccessfulPresenceBinding((ConstraintLayout) root,
				root.findViewById(R.id.close_button),
				root.findViewById(R.id.title_text),
				root.findViewById(R.id.summary_text),
				root.findViewById(R.id.primary_button),
				root.findViewById(R.id.secondary_button));
	}
}

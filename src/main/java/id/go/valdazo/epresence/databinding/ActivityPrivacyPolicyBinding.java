/*
 * Holds the privacy policy layout's root and its single button. inflate builds the layout
 * detached, checks itself that the button is present, and then passes both views to the public
 * constructor. The constructor can also be called directly with views obtained elsewhere, and that
 * path skips the check.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_privacy_policy.xml.
 */
public final class ActivityPrivacyPolicyBinding {

	public final ConstraintLayout rootView;
	public final AppCompatButton button;

	public ActivityPrivacyPolicyBinding(ConstraintLayout constraintlayout, AppCompatButton appcompatbutton) {
		rootView = constraintlayout;
		button = appcompatbutton;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent and without attaching; a missing view throws a
	 * NullPointerException naming its ID.
	 */
	public static ActivityPrivacyPolicyBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(R.layout.activity_privacy_policy, null, false);
		// If a view of another type sits at this ID, the cast throws ClassCastException here,
		// before the null check runs.
		AppCompatButton appcompatbutton = (AppCompatButton) rootview.findViewById(R.id.button);
		if (appcompatbutton == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(R.id.button)));
		}
		return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootview, appcompatbutton);
	}
}

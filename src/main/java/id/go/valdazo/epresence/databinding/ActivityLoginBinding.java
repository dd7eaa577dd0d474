/*
 * Gives the login screen typed access to its nip and password fields, remember-me box and login
 * button. inflate() resolves them one at a time in nested checks and builds the binding only when
 * all four are present. The public constructor stores views a caller already holds, without
 * checks.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_login.xml.
 */
public final class ActivityLoginBinding {

	public final ConstraintLayout rootView;
	public final EditText nipEditText;
	public final EditText passwordEditText;
	public final CheckBox rememberMeCheckBox;
	public final AppCompatButton loginButton;

	public ActivityLoginBinding(ConstraintLayout constraintlayout, EditText nipedittext, EditText passwordedittext, CheckBox checkbox, AppCompatButton appcompatbutton) {
		rootView = constraintlayout;
		nipEditText = nipedittext;
		passwordEditText = passwordedittext;
		rememberMeCheckBox = checkbox;
		loginButton = appcompatbutton;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent and without attaching. Views are looked up in order, and the
	 * first missing one throws a NullPointerException naming its ID.
	 */
	public static ActivityLoginBinding inflate(LayoutInflater layoutinflater) {
		View rootview = layoutinflater.inflate(R.layout.activity_login, null, false);
		// i tracks the ID being looked up, so the throw below names the first missing view. For
		// example, if password_edit_text is absent, i stays at that ID and the checkbox and button
		// are never searched.
		int i = R.id.nip_edit_text;
		// This cast is checked against the actual view, so a view with this ID but another type
		// throws ClassCastException rather than NullPointerException.
		EditText nipedittext = (EditText) rootview.findViewById(i);
		if (nipedittext != null) {
			i = R.id.password_edit_text;
			EditText passwordedittext = (EditText) rootview.findViewById(i);
			if (passwordedittext != null) {
				i = R.id.remember_me_check_box;
				CheckBox checkbox = (CheckBox) rootview.findViewById(i);
				if (checkbox != null) {
					i = R.id.login_button;
					AppCompatButton appcompatbutton = (AppCompatButton) rootview.findViewById(i);
					if (appcompatbutton != null) {
						// The root cast requires the layout's top element to be a
						// ConstraintLayout.
						return new ActivityLoginBinding((ConstraintLayout) rootview, nipedittext, passwordedittext, checkbox, appcompatbutton);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
	}
}

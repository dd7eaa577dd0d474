/*
 * Holds the work-log form's views so a screen can fill and read them without repeated lookups.
 * inflate() builds the layout with no parent, and the private constructor then looks each view up
 * once by ID. These lookups are unchecked: a view missing from the layout leaves its field null
 * rather than failing at inflate time.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_add_update_performance.xml, the work-log form: the toolbar, the form
 * with its date, job, duration, start, end and description inputs, the submit button, the loading
 * view and the error panel with its retry button.
 */
public final class ActivityAddUpdatePerformanceBinding {

	public final View root;
	public final Toolbar toolbar;
	public final View formLayout;
	public final EditText dateInput;
	public final EditText jobInput;
	public final EditText durationInput;
	public final EditText startInput;
	public final EditText endInput;
	public final EditText descriptionInput;
	public final Button submitButton;
	public final ProgressBar loadingView;
	public final LayoutErrorBinding errorLayout;
	public final Button retryButton;

	/**
	 * root is kept as the plain inflated View with no cast, so the layout's top element may be of
	 * any type.
	 */
	private ActivityAddUpdatePerformanceBinding(View view) {
		root = view;
		toolbar = view.findViewById(R.id.toolbar);
		formLayout = view.findViewById(R.id.form_layout);
		dateInput = view.findViewById(R.id.date_input);
		jobInput = view.findViewById(R.id.job_input);
		durationInput = view.findViewById(R.id.duration_input);
		startInput = view.findViewById(R.id.start_input);
		endInput = view.findViewById(R.id.end_input);
		descriptionInput = view.findViewById(R.id.description_input);
		submitButton = view.findViewById(R.id.submit_button);
		loadingView = view.findViewById(R.id.loading_view);
		// The error panel is found by its include ID, and its own binding is built from that view.
		errorLayout = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
		// findViewById searches the whole tree, so the retry button is found even when it sits
		// inside the error panel.
		retryButton = view.findViewById(R.id.retry_button);
	}

	public static ActivityAddUpdatePerformanceBinding inflate(LayoutInflater layoutinflater) {
		// A null parent with attachToRoot false returns the layout's own root view unattached, so
		// the caller must add it to the screen.
		return new ActivityAddUpdatePerformanceBinding(layoutinflater.inflate(R.layout.activity_add_update_performance, null, false));
	}
}

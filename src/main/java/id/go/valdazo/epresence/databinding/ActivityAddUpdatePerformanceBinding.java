package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_add_update_performance.xml, the work-log form, under the names its
 * screen and listeners use: leftEdge toolbar; bottomLeftCorner the form; topLeftSize (also
 * topRightCorner) date, bottomRightSize job, bottomLeftSize duration, rightEdge start, topEdge end,
 * topRightSize description; topLeftCorner submit; bottomEdge loading; thirdInput (also
 * bottomRightCorner) the error panel and secondInput its retry button.
 */
public final class ActivityAddUpdatePerformanceBinding {

	public final View root;
	public final Toolbar leftEdge;
	public final View bottomLeftCorner;
	public final EditText topLeftSize;
	public final EditText topRightCorner;
	public final EditText bottomRightSize;
	public final EditText bottomLeftSize;
	public final EditText rightEdge;
	public final EditText topEdge;
	public final EditText topRightSize;
	public final Button topLeftCorner;
	public final ProgressBar bottomEdge;
	public final LayoutErrorBinding thirdInput;
	public final LayoutErrorBinding bottomRightCorner;
	public final Button secondInput;

	private ActivityAddUpdatePerformanceBinding(View view) {
		root = view;
		leftEdge = view.findViewById(R.id.toolbar);
		bottomLeftCorner = view.findViewById(R.id.form_layout);
		topLeftSize = view.findViewById(R.id.date_input);
		topRightCorner = topLeftSize;
		bottomRightSize = view.findViewById(R.id.job_input);
		bottomLeftSize = view.findViewById(R.id.duration_input);
		rightEdge = view.findViewById(R.id.start_input);
		topEdge = view.findViewById(R.id.end_input);
		topRightSize = view.findViewById(R.id.description_input);
		topLeftCorner = view.findViewById(R.id.submit_button);
		bottomEdge = view.findViewById(R.id.loading_view);
		thirdInput = LayoutErrorBinding.bind(view.findViewById(R.id.error_layout));
		bottomRightCorner = thirdInput;
		secondInput = view.findViewById(R.id.retry_button);
	}

	public static ActivityAddUpdatePerformanceBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityAddUpdatePerformanceBinding(layoutinflater.inflate(R.layout.activity_add_update_performance, null, false));
	}
}

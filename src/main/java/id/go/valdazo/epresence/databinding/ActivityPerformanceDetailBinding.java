/*
 * Gathers the views of a single work-log detail screen. inflate builds the layout detached from
 * any parent. The private constructor then looks up the toolbar, six text views and three included
 * rows. Each row is wrapped by ItemDetailRowBinding.bind, so its label and value are reached
 * through that binding. These lookups use findViewById directly, so a missing ID yields a null
 * field rather than an exception.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_performance_detail.xml, one work-log entry: toolbar with the edit and
 * cancel menu, its texts, and three label/value rows.
 */
public final class ActivityPerformanceDetailBinding {

	public final View root;
	public final Toolbar toolbar;
	public final TextView dateView;
	public final TextView nameView;
	public final TextView descriptionView;
	public final TextView hoursView;
	public final TextView statusView;
	public final TextView noteView;
	public final ItemDetailRowBinding standardTime;
	public final ItemDetailRowBinding workTime;
	public final ItemDetailRowBinding recognizedTime;

	private ActivityPerformanceDetailBinding(View view) {
		// root is kept as a plain View with no cast, so any root element type in the layout is
		// accepted.
		root = view;
		toolbar = view.findViewById(R.id.toolbar);
		dateView = view.findViewById(R.id.date_view);
		nameView = view.findViewById(R.id.name_view);
		descriptionView = view.findViewById(R.id.description_view);
		hoursView = view.findViewById(R.id.hours_view);
		statusView = view.findViewById(R.id.status_view);
		noteView = view.findViewById(R.id.note_view);
		// Each row is found by its own include ID and bound separately. The result is three
		// independent ItemDetailRowBinding instances over three distinct views.
		standardTime = ItemDetailRowBinding.bind(view.findViewById(R.id.standard_time));
		workTime = ItemDetailRowBinding.bind(view.findViewById(R.id.work_time));
		recognizedTime = ItemDetailRowBinding.bind(view.findViewById(R.id.recognized_time));
	}

	public static ActivityPerformanceDetailBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityPerformanceDetailBinding(layoutinflater.inflate(R.layout.activity_performance_detail, null, false));
	}
}

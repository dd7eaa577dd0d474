/*
 * Gives the clock-in/out screen typed access to its toolbar, presence button, photo views, radius
 * text, location list and progress bar. inflate() first checks that every ID resolves and then
 * looks each view up again for the constructor, which only stores them. The public constructor
 * also accepts views found elsewhere, with no checks.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_clock_in_out.xml (ClockInOutActivity).
 */
public final class ActivityClockInOutBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final Button btnPresence;
	public final ImageView ivPhoto;
	/**
	 * Kept as a plain View, so the prompt may be any view type.
	 */
	public final View layoutPhotoPrompt;
	public final TextView tvRadius;
	public final RecyclerView rvLocation;
	public final ProgressBar progressBar;

	public ActivityClockInOutBinding(ConstraintLayout root, Toolbar toolbar, Button btnPresence, ImageView ivPhoto, View layoutPhotoPrompt, TextView tvRadius, RecyclerView rvLocation, ProgressBar progressBar) {
		this.root = root;
		this.toolbar = toolbar;
		this.btnPresence = btnPresence;
		this.ivPhoto = ivPhoto;
		this.layoutPhotoPrompt = layoutPhotoPrompt;
		this.tvRadius = tvRadius;
		this.rvLocation = rvLocation;
		this.progressBar = progressBar;
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static ActivityClockInOutBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.activity_clock_in_out, null, false);
		// These are the IDs checked before construction. Keep them in step with the findViewById
		// calls below, or a view left out here can reach the constructor as null.
		int[] ids = {R.id.toolbar, R.id.btn_presence, R.id.iv_photo, R.id.layout_photo_prompt, R.id.tv_radius, R.id.rv_location, R.id.progress_bar};
		for (int id : ids) {
			if (root.findViewById(id) == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
			}
		}
		// Each view is fetched a second time after the check. The generic findViewById takes its
		// type from the constructor parameter, so a view of the wrong type throws
		// ClassCastException here. The root must be a ConstraintLayout.
		return new ActivityClockInOutBinding((ConstraintLayout) root,
				root.findViewById(R.id.toolbar),
				root.findViewById(R.id.btn_presence),
				root.findViewById(R.id.iv_photo),
				root.findViewById(R.id.layout_photo_prompt),
				root.findViewById(R.id.tv_radius),
				root.findViewById(R.id.rv_location),
				root.findViewById(R.id.progress_bar));
	}
}

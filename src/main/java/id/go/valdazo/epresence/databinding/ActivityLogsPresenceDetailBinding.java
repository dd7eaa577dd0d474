/*
 * Keeps the views of the presence-log detail layout in final fields so callers read them without
 * looking them up again. inflate builds the layout tree with no parent and passes its root to the
 * private constructor. The constructor casts the root and then resolves each child through find,
 * in field order. The first ID that is absent stops construction with an exception, so no
 * half-filled binding is ever returned.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_logs_presence_detail.xml (LogsPresenceDetailActivity).
 */
public final class ActivityLogsPresenceDetailBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final TextView tvStatus;
	public final ImageView imgAvatar;
	public final TextView tvName;
	public final TextView tvDesc;
	public final TextView tvDate;
	public final TextView tvTime;
	public final TextView tvLocation;
	public final TextView tvDistance;

	private ActivityLogsPresenceDetailBinding(View view) {
		// Throws ClassCastException if the layout's root element is not a ConstraintLayout; this
		// check runs before any child lookup.
		root = (ConstraintLayout) view;
		toolbar = find(view, R.id.toolbar);
		tvStatus = find(view, R.id.tv_status);
		imgAvatar = find(view, R.id.img_avatar);
		tvName = find(view, R.id.tv_name);
		tvDesc = find(view, R.id.tv_desc);
		tvDate = find(view, R.id.tv_date);
		tvTime = find(view, R.id.tv_time);
		tvLocation = find(view, R.id.tv_location);
		tvDistance = find(view, R.id.tv_distance);
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityLogsPresenceDetailBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityLogsPresenceDetailBinding(layoutinflater.inflate(R.layout.activity_logs_presence_detail, null, false));
	}

	/**
	 * T is inferred from the field being assigned, so a view of the wrong class fails with
	 * ClassCastException at that assignment in the constructor, not inside this method.
	 * getResourceName turns the integer ID into its readable resource name for the message.
	 */
	static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}

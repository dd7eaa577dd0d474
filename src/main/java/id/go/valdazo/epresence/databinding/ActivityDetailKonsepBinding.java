/*
 * Gives the draft-detail screen typed references to its texts, stage and buttons. inflate() builds
 * the layout without a parent, and the constructor fetches each field through find(), which throws
 * on the first missing ID. A constructed binding therefore has no null field.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_detail_konsep.xml (DetailKonsep): the draft's texts, its stage with
 * the three stage buttons, and the attachment, open-letter and history buttons.
 */
public final class ActivityDetailKonsepBinding {

	public final ScrollView root;
	public final TextView fromText;
	public final TextView dateText;
	public final TextView subjectText;
	public final TextView bodyText;
	public final TextView noteText;
	public final TextView stageText;
	public final Button processButton;
	public final Button promotionButton;
	public final Button flowButton;
	public final Button detailButton;
	public final Button actionButton;
	public final Button arsipButton;

	private ActivityDetailKonsepBinding(View root) {
		// The root is cast to ScrollView before any lookup, so a different root type fails before
		// any view is searched.
		this.root = (ScrollView) root;
		fromText = find(root, R.id.from_text);
		dateText = find(root, R.id.date_text);
		subjectText = find(root, R.id.subject_text);
		bodyText = find(root, R.id.body_text);
		noteText = find(root, R.id.note_text);
		stageText = find(root, R.id.stage_text);
		processButton = find(root, R.id.process_button);
		promotionButton = find(root, R.id.promotion_button);
		flowButton = find(root, R.id.flow_button);
		detailButton = find(root, R.id.detail_button);
		actionButton = find(root, R.id.action_button);
		arsipButton = find(root, R.id.arsip_button);
	}

	public ScrollView getRoot() {
		return root;
	}

	/** A missing view throws a NullPointerException naming its ID. */
	public static ActivityDetailKonsepBinding inflate(LayoutInflater inflater) {
		return new ActivityDetailKonsepBinding(inflater.inflate(R.layout.activity_detail_konsep, null, false));
	}

	/**
	 * Package-private, so other classes in this package can call it. T is inferred from the
	 * assignment target, so a view of another type throws ClassCastException where the result is
	 * assigned.
	 */
	static <T extends View> T find(View root, int id) {
		T view = root.findViewById(id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return view;
	}
}

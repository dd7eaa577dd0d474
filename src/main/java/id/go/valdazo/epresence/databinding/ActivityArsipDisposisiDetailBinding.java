/*
 * Gives a letter-detail screen typed references to its texts, note input and buttons. inflate()
 * looks up all ten IDs before building anything, so a binding made by inflate() has no null field.
 * The public constructor only stores what it is given, so a caller using it directly must pass
 * every view.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_arsip_disposisi_detail.xml, a letter's detail: sender, date, subject,
 * number, text and note; messageText is the note typed for the next action (an EditText); the
 * attachment, action and history buttons.
 */
public final class ActivityArsipDisposisiDetailBinding {

	public final ScrollView root;
	public final TextView fromText;
	public final TextView dateText;
	public final TextView subjectText;
	public final TextView nomorText;
	public final TextView bodyText;
	public final TextView noteText;
	/**
	 * Typed as TextView even though the view is an EditText, so EditText-only methods need a cast.
	 */
	public final TextView messageText;
	public final Button detailButton;
	public final Button actionButton;
	public final Button arsipButton;

	public ActivityArsipDisposisiDetailBinding(ScrollView root, TextView fromText, TextView dateText, TextView subjectText, TextView nomorText,
	                                           TextView bodyText, TextView noteText, TextView messageText, Button detailButton,
	                                           Button actionButton, Button arsipButton) {
		this.root = root;
		this.fromText = fromText;
		this.dateText = dateText;
		this.subjectText = subjectText;
		this.nomorText = nomorText;
		this.bodyText = bodyText;
		this.noteText = noteText;
		this.messageText = messageText;
		this.detailButton = detailButton;
		this.actionButton = actionButton;
		this.arsipButton = arsipButton;
	}

	public ScrollView getRoot() {
		return root;
	}

	/** Views are looked up in order; the first missing one throws a NullPointerException naming its ID. */
	public static ActivityArsipDisposisiDetailBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.activity_arsip_disposisi_detail, null, false);
		// An entry's position sets its cast below: 0 to 6 are TextViews, including the EditText at
		// 6, and 7 to 9 are Buttons. The two lists must change together.
		int[] ids = {R.id.from_text, R.id.date_text, R.id.subject_text, R.id.nomor_text, R.id.body_text, R.id.note_text,
				R.id.message_text, R.id.detail_button, R.id.action_button, R.id.arsip_button};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The root must be a ScrollView, or this cast throws ClassCastException.
		return new ActivityArsipDisposisiDetailBinding((ScrollView) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
				(TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (Button) views[7],
				(Button) views[8], (Button) views[9]);
	}
}

/*
 * Gives the archived-letter screen typed references to its views so they can be filled without
 * repeated lookups. inflate() builds the layout without a parent and checks every listed ID in one
 * pass. It then passes the found views, cast by position, to the public constructor, which only
 * stores them. Because the constructor is public, a caller that already holds the views can also
 * build the binding directly, and no check is made on that path.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_arsip_detail.xml, an archived letter's detail: sender, date, subject,
 * number, message and note; the attachment row and the archive section (layoutArsip) with the
 * letter-flow and history rows.
 */
public final class ActivityArsipDetailBinding {

	public final ScrollView rootView;
	public final TextView fromText;
	public final TextView dateText;
	public final TextView subjectText;
	public final TextView nomorText;
	public final TextView messageText;
	public final TextView noteText;
	public final LinearLayout lampiranLayout;
	public final LinearLayout layoutArsip;
	public final LinearLayout primaryActionLayout;
	public final LinearLayout secondaryActionLayout;

	public ActivityArsipDetailBinding(ScrollView rootView, TextView fromText, TextView dateText, TextView subjectText, TextView nomorText,
	                                  TextView messageText, TextView noteText, LinearLayout lampiranLayout, LinearLayout layoutArsip,
	                                  LinearLayout primaryActionLayout, LinearLayout secondaryActionLayout) {
		this.rootView = rootView;
		this.fromText = fromText;
		this.dateText = dateText;
		this.subjectText = subjectText;
		this.nomorText = nomorText;
		this.messageText = messageText;
		this.noteText = noteText;
		this.lampiranLayout = lampiranLayout;
		this.layoutArsip = layoutArsip;
		this.primaryActionLayout = primaryActionLayout;
		this.secondaryActionLayout = secondaryActionLayout;
	}

	public ScrollView getRoot() {
		return rootView;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static ActivityArsipDetailBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.activity_arsip_detail, null, false);
		// The order here fixes the casts and constructor arguments below: indexes 0 to 5 are
		// TextViews and 6 to 9 are LinearLayouts. Reordering one list without the other either
		// swaps fields or throws ClassCastException.
		int[] ids = {R.id.from_text, R.id.date_text, R.id.subject_text, R.id.nomor_text, R.id.message_text, R.id.note_text,
				R.id.lampiran_layout, R.id.layout_arsip, R.id.primary_action_layout, R.id.secondary_action_layout};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				// getResourceName turns the int ID into its resource name, so the message names
				// the missing view rather than a bare number.
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The root is cast to ScrollView, so the layout's top element must be a ScrollView or this
		// throws ClassCastException.
		return new ActivityArsipDetailBinding((ScrollView) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
				(TextView) views[3], (TextView) views[4], (TextView) views[5], (LinearLayout) views[6], (LinearLayout) views[7],
				(LinearLayout) views[8], (LinearLayout) views[9]);
	}
}

/*
 * Holds the views of one attendance-day row as final public fields, each set once from the
 * same-named constructor argument. No lookup happens here, so whoever constructs it decides which
 * views it holds.
 */
package id.go.valdazo.epresence.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_presence_history.xml, an attendance day of the presence records
 * (PresenceAdapter type 0, which looks the views up and builds this).
 */
public final class ItemPresenceHistoryBinding {

	public final ConstraintLayout root;
	public final CardView cardInfo;
	public final ConstraintLayout expandableLayout;
	public final ImageView expandIcon;
	public final ImageView ivStatus;
	public final TextView jamDatangText;
	public final TextView jamPulangText;
	public final TextView dateText;
	public final TextView infoText;
	public final TextView terlambatText;
	public final TextView mendahuluiText;
	public final TextView statusText;

	/**
	 * Takes arguments in field order and performs no null or type checks; a null passed in stays
	 * null and fails only when that field is later used.
	 */
	public ItemPresenceHistoryBinding(ConstraintLayout root, CardView cardInfo, ConstraintLayout expandableLayout,
	                                  ImageView expandIcon, ImageView ivStatus,
	                                  TextView jamDatangText, TextView jamPulangText, TextView dateText, TextView infoText,
	                                  TextView terlambatText, TextView mendahuluiText, TextView statusText) {
		this.root = root;
		this.cardInfo = cardInfo;
		this.expandableLayout = expandableLayout;
		this.expandIcon = expandIcon;
		this.ivStatus = ivStatus;
		this.jamDatangText = jamDatangText;
		this.jamPulangText = jamPulangText;
		this.dateText = dateText;
		this.infoText = infoText;
		this.terlambatText = terlambatText;
		this.mendahuluiText = mendahuluiText;
		this.statusText = statusText;
	}
}

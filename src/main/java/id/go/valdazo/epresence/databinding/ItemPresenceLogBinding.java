package id.go.valdazo.epresence.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_presence_log.xml, a presence log kept on the device (PresenceAdapter
 * type 1, which looks the views up and builds this).
 */
public final class ItemPresenceLogBinding {

	public final ConstraintLayout root;
	public final ImageView ivStatus;
	public final TextView dateText;
	public final TextView descriptionText;
	public final TextView titleText;

	public ItemPresenceLogBinding(ConstraintLayout root, ImageView ivStatus,
	                              TextView dateText, TextView descriptionText, TextView titleText) {
		this.root = root;
		this.ivStatus = ivStatus;
		this.dateText = dateText;
		this.descriptionText = descriptionText;
		this.titleText = titleText;
	}
}

package views;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A device row of VelletraAdapter: a distance (layout/device_layout_distance.xml, where the card
 * itself is the action view) or a location (layout/device_layout.xml). The adapter looks the views
 * up and builds this.
 */
public final class ActivityBinding {

	public final CardView root;
	public final View actionView;
	public final TextView valueView;
	public final TextView infoView;

	public ActivityBinding(CardView root, View actionView, TextView valueView, TextView infoView) {
		this.root = root;
		this.actionView = actionView;
		this.valueView = valueView;
		this.infoView = infoView;
	}

	public CardView getRoot() {
		return root;
	}
}

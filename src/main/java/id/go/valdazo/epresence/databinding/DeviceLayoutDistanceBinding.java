package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A distance row of VelletraAdapter (layout/device_layout_distance.xml): the distance and its
 * text on a card. The adapter looks the views up and builds this.
 */
public final class DeviceLayoutDistanceBinding {

	public final CardView root;
	public final TextView distanceValueText;
	public final TextView deviceInfoText;

	public DeviceLayoutDistanceBinding(CardView root, TextView distanceValueText, TextView deviceInfoText) {
		this.root = root;
		this.distanceValueText = distanceValueText;
		this.deviceInfoText = deviceInfoText;
	}

	public CardView getRoot() {
		return root;
	}
}

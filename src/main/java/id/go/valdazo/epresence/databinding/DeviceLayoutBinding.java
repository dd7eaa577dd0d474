package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A location row of VelletraAdapter (layout/device_layout.xml): its text, coordinates and the
 * action text that is tapped. The adapter looks the views up and builds this.
 */
public final class DeviceLayoutBinding {

	public final CardView root;
	public final TextView actionText;
	public final TextView deviceValueText;
	public final TextView deviceInfoText;

	public DeviceLayoutBinding(CardView root, TextView actionText, TextView deviceValueText, TextView deviceInfoText) {
		this.root = root;
		this.actionText = actionText;
		this.deviceValueText = deviceValueText;
		this.deviceInfoText = deviceInfoText;
	}

	public CardView getRoot() {
		return root;
	}
}

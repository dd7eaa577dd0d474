package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/item_arsip.xml, one row of ArchiveAdapter: the clickable container, the avatar
 * (picture with the initial over it), title, status, message, time and the correction count.
 */
public final class ItemArsipBinding {

	public final LinearLayout root;
	public final LinearLayout container;
	public final ImageView picture;
	public final TextView initial;
	public final TextView title;
	public final TextView status;
	public final TextView message;
	public final TextView time;
	public final TextView koreksi;

	public ItemArsipBinding(LinearLayout root, LinearLayout container, ImageView picture, TextView initial, TextView title,
	                        TextView status, TextView message, TextView time, TextView koreksi) {
		this.root = root;
		this.container = container;
		this.picture = picture;
		this.initial = initial;
		this.title = title;
		this.status = status;
		this.message = message;
		this.time = time;
		this.koreksi = koreksi;
	}

	public LinearLayout getRoot() {
		return root;
	}

	/** Inflates a row for parent without attaching it. The first missing view throws a NullPointerException naming its ID. */
	public static ItemArsipBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_arsip, parent, false);
		int[] ids = {R.id.container, R.id.picture, R.id.initial, R.id.title, R.id.status, R.id.message, R.id.time, R.id.koreksi};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		return new ItemArsipBinding((LinearLayout) root, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2],
				(TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
	}
}

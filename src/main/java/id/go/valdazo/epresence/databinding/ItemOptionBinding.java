package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/item_option.xml, a job or a standard duration to pick (PresenceAdapter types 2
 * and 3): the clickable row and its name.
 */
public final class ItemOptionBinding {

	public final ConstraintLayout root;
	public final TextView nameText;

	private ItemOptionBinding(ConstraintLayout root, TextView nameText) {
		this.root = root;
		this.nameText = nameText;
	}

	/** Inflates a row for parent without attaching it (the RecyclerView adds it). */
	public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_option, parent, false);
		TextView nameText = view.findViewById(R.id.name_text);
		if (nameText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name_text)));
		}
		return new ItemOptionBinding((ConstraintLayout) view, nameText);
	}
}

package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * A row of the job and duration pickers (layout/item_job.xml): the clickable row and its text.
 */
public final class ItemJobBinding {

	public final View root;
	public final View itemLayout;
	public final TextView nameText;

	private ItemJobBinding(View view) {
		root = view;
		itemLayout = view;
		nameText = view.findViewById(R.id.name_text);
	}

	/** Inflates for parent without attaching; the list attaches the row. */
	public static ItemJobBinding inflate(LayoutInflater layoutinflater, ViewGroup parent) {
		return new ItemJobBinding(layoutinflater.inflate(R.layout.item_job, parent, false));
	}
}

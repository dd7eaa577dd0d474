package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_support_center.xml (SupportCenterActivity): the toolbar and three
 * contact cards (layout/item_contact.xml included as wa, email and ticket).
 */
public final class ActivitySupportCenterBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final ItemContactBinding wa;
	public final ItemContactBinding email;
	public final ItemContactBinding ticket;

	private ActivitySupportCenterBinding(View view) {
		root = (ConstraintLayout) view;
		toolbar = find(view, R.id.toolbar);
		wa = ItemContactBinding.bind(find(view, R.id.wa));
		email = ItemContactBinding.bind(find(view, R.id.email));
		ticket = ItemContactBinding.bind(find(view, R.id.ticket));
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivitySupportCenterBinding inflate(LayoutInflater layoutinflater) {
		return new ActivitySupportCenterBinding(layoutinflater.inflate(R.layout.activity_support_center, null, false));
	}

	static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}

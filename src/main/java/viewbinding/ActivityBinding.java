package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_support_center.xml (SupportCenterActivity): the toolbar and three
 * contact cards (layout/item_contact.xml included as wa, email and ticket).
 */
public final class ActivityBinding {

	/** One contact card: icon, title, subtitle and the view that is clicked. */
	public static final class Contact {
		public final View root;
		public final ImageView imgIcon;
		public final TextView tvTitle;
		public final TextView tvSubtitle;
		public final View btnContactType;

		Contact(View view) {
			root = view;
			imgIcon = find(view, R.id.img_icon);
			tvTitle = find(view, R.id.tv_title);
			tvSubtitle = find(view, R.id.tv_subtitle);
			btnContactType = find(view, R.id.btn_contact_type);
		}
	}

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final Contact wa;
	public final Contact email;
	public final Contact ticket;

	private ActivityBinding(View view) {
		root = (ConstraintLayout) view;
		toolbar = find(view, R.id.toolbar);
		wa = new Contact(find(view, R.id.wa));
		email = new Contact(find(view, R.id.email));
		ticket = new Contact(find(view, R.id.ticket));
	}

	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityBinding(layoutinflater.inflate(R.layout.activity_support_center, null, false));
	}

	static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}

package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * One contact card (layout/item_contact.xml, included by activity_support_center): icon, title,
 * subtitle and the view that is clicked.
 */
public final class ItemContactBinding {

	public final View root;
	public final ImageView imgIcon;
	public final TextView tvTitle;
	public final TextView tvSubtitle;
	public final View btnContactType;

	private ItemContactBinding(View view) {
		root = view;
		imgIcon = ActivitySupportCenterBinding.find(view, R.id.img_icon);
		tvTitle = ActivitySupportCenterBinding.find(view, R.id.tv_title);
		tvSubtitle = ActivitySupportCenterBinding.find(view, R.id.tv_subtitle);
		btnContactType = ActivitySupportCenterBinding.find(view, R.id.btn_contact_type);
	}

	/** view: the include's root; a missing view throws a NullPointerException naming its ID. */
	public static ItemContactBinding bind(View view) {
		return new ItemContactBinding(view);
	}
}

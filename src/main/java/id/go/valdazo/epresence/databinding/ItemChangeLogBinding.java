package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of layout/item_change_log.xml, a change-log card of SwitchableListAdapter: its title and
 * description. The adapter looks the views up and builds this.
 */
public final class ItemChangeLogBinding {

	public final CardView root;
	public final TextView changeLogTitle;
	public final TextView changeLogDesc;

	public ItemChangeLogBinding(CardView view, TextView title, TextView desc) {
		root = view;
		changeLogTitle = title;
		changeLogDesc = desc;
	}
}

package itembinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one subordinate row (layout/item_subordinate.xml, SubordinateAdapter): the row itself,
 * its check box, name and position.
 */
public final class RecyclerItemBawahanBinding {

	public final RelativeLayout root;
	public final CheckBox checkBox;
	public final RelativeLayout row;
	public final TextView nameText;
	public final TextView jobTitleText;

	public RecyclerItemBawahanBinding(RelativeLayout root, CheckBox checkBox, RelativeLayout row, TextView nameText, TextView jobTitleText) {
		this.root = root;
		this.checkBox = checkBox;
		this.row = row;
		this.nameText = nameText;
		this.jobTitleText = jobTitleText;
	}

	public RelativeLayout getRoot() {
		return root;
	}
}

package id.go.valdazo.epresence.databinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one subordinate row (layout/item_subordinate.xml, SubordinateAdapter): the row itself,
 * its check box, name and position.
 */
public final class ItemSubordinateBinding {

	public final RelativeLayout root;
	public final CheckBox checkboxSelect;
	public final TextView namaText;
	public final TextView jabatanText;

	public ItemSubordinateBinding(RelativeLayout root, CheckBox checkboxSelect, TextView namaText, TextView jabatanText) {
		this.root = root;
		this.checkboxSelect = checkboxSelect;
		this.namaText = namaText;
		this.jabatanText = jabatanText;
	}

	public RelativeLayout getRoot() {
		return root;
	}
}

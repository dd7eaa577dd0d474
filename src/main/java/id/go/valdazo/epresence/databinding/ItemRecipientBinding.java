package id.go.valdazo.epresence.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of layout/item_recipient.xml, a disposition recipient row of SwitchableListAdapter: the
 * recipient's name and position. The adapter looks the views up and builds this.
 */
public final class ItemRecipientBinding {

	public final RelativeLayout root;
	public final TextView namaText;
	public final TextView jabatanText;

	public ItemRecipientBinding(RelativeLayout view, TextView nama, TextView jabatan) {
		root = view;
		namaText = nama;
		jabatanText = jabatan;
	}
}

package binding;

import android.view.View;
import android.widget.TextView;

/**
 * A two-line row (title and description) of SwitchableListAdapter: a change-log card or a
 * disposition recipient. The adapter looks the views up and builds this.
 */
public final class DetailItemBinding {

	public final View root;
	public final TextView titleView;
	public final TextView descView;

	/**
	 * layout names the row (17 change log, 18 recipient); neither it nor the flag changes the
	 * binding.
	 */
	public DetailItemBinding(View view, TextView title, TextView desc, int layout, boolean flag) {
		root = view;
		titleView = title;
		descView = desc;
	}
}

/*
 * Orders the MaterialButtons of one toggle group. Unchecked buttons come before checked ones, then
 * unpressed before pressed, and finally buttons are ordered by their position among the group's
 * children. The group reference is used only for that last tie-break.
 */
package material.button;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonCheckedComparator implements Comparator {

	public final MaterialButtonToggleGroup group;

	public ButtonCheckedComparator(MaterialButtonToggleGroup group) {
		this.group = group;
	}

	@Override
	public final int compare(Object obj, Object obj1) {
		MaterialButton materialButton = (MaterialButton) obj;
		MaterialButton materialButton1 = (MaterialButton) obj1;
		// Boolean.compareTo puts false before true, so an unchecked button compared with a checked
		// one gives -1. The raw Comparator casts both arguments, so a non-MaterialButton throws
		// ClassCastException.
		int result = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton1.isChecked()));
		if (result == 0) {
			result = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton1.isPressed()));
			if (result == 0) {
				ViewGroup viewGroup = group;
				// indexOfChild gives -1 for a view outside the group, so such a button sorts ahead
				// of members when the earlier keys tie.
				result = Integer.valueOf(viewGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(viewGroup.indexOfChild(materialButton1)));
			}
		}
		return result;
	}
}

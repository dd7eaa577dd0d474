/*
 * Holds the account screen's views under a ConstraintLayout root: six rows as ItemBinding
 * instances, a round profile image, and name, NIP and version texts. There is no inflate method;
 * the constructor only takes views that were already resolved. getRoot returns the same root that
 * was passed in.
 */
package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.ItemBinding;

/**
 * Views of layout/fragment_account.xml, looked up by AccountFragment.onCreateView.
 */
public final class FragmentAccountBinding {

	public final ConstraintLayout rootView;
	public final ItemBinding itemFirst;
	public final ItemBinding itemSecond;
	public final ItemBinding itemThird;
	public final ItemBinding itemFourth;
	public final ItemBinding itemFifth;
	public final ItemBinding itemSixth;
	public final CircleImageView ivProfile;
	public final TextView tvName;
	public final TextView tvNip;
	public final TextView tvVersion;

	/**
	 * The six ItemBinding arguments map in order to itemFirst through itemSixth, and the three
	 * TextViews map to tvName, tvNip and tvVersion. Passing same-typed arguments in the wrong
	 * order compiles without error and silently mislabels the fields.
	 */
	public FragmentAccountBinding(ConstraintLayout constraintlayout, ItemBinding itembinding, ItemBinding itembinding1,
	                              ItemBinding itembinding2, ItemBinding itembinding3, ItemBinding itembinding4,
	                              ItemBinding itembinding5, CircleImageView circleimageview, TextView textview,
	                              TextView textview1, TextView textview2) {
		rootView = constraintlayout;
		itemFirst = itembinding;
		itemSecond = itembinding1;
		itemThird = itembinding2;
		itemFourth = itembinding3;
		itemFifth = itembinding4;
		itemSixth = itembinding5;
		ivProfile = circleimageview;
		tvName = textview;
		tvNip = textview1;
		tvVersion = textview2;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}
}

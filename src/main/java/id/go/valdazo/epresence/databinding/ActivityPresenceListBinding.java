/*
 * Holds the presence list screen's toolbar, tab strip and ViewPager2 page container. inflate
 * creates the layout detached from any parent. The private constructor then resolves each child
 * through find, which other bindings in this package also call.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_presence_list.xml (PresenceListActivity).
 */
public final class ActivityPresenceListBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final TabLayout tabLayout;
	public final ViewPager2 pager;

	private ActivityPresenceListBinding(View view) {
		root = (ConstraintLayout) view;
		toolbar = find(view, R.id.toolbar);
		tabLayout = find(view, R.id.tab_layout);
		pager = find(view, R.id.pager);
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityPresenceListBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityPresenceListBinding(layoutinflater.inflate(R.layout.activity_presence_list, null, false));
	}

	/**
	 * Throws NullPointerException with the ID's resource name when the lookup fails. The concrete
	 * type is checked only where the caller assigns the result, so a wrong view type shows up as a
	 * ClassCastException at the call site.
	 */
	static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}

/*
 * Inflates the letters layout and looks up its pager and then its tabs; the local id tracks the ID
 * being sought, so the throw names view_pager when the pager is missing and tabs when only the
 * tabs are.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/fragment_velletra.xml: the letters tabs over their pages.
 */
public final class FragmentVelletraBinding {

	public final LinearLayout root;
	public final ViewPager2 viewPager;
	public final TabLayout tabs;

	public FragmentVelletraBinding(LinearLayout root, ViewPager2 viewPager, TabLayout tabs) {
		this.root = root;
		this.viewPager = viewPager;
		this.tabs = tabs;
	}

	public LinearLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static FragmentVelletraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_velletra, parent, attachToParent);
		int id = R.id.view_pager;
		ViewPager2 viewPager = root.findViewById(id);
		if (viewPager != null) {
			id = R.id.tabs;
			TabLayout tabs = root.findViewById(id);
			if (tabs != null) {
				// The root is cast to LinearLayout only once both lookups succeed; the constructor
				// itself accepts any values unchecked.
				return new FragmentVelletraBinding((LinearLayout) root, viewPager, tabs);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}

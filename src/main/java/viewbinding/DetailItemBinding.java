package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/fragment_velletra.xml: the letters tabs (id tabs) over their pages.
 */
public final class DetailItemBinding {

	public final LinearLayout root;
	public final ViewPager2 viewPager;
	public final TabLayout tabLayout;

	public DetailItemBinding(LinearLayout root, ViewPager2 viewPager, TabLayout tabLayout) {
		this.root = root;
		this.viewPager = viewPager;
		this.tabLayout = tabLayout;
	}

	public LinearLayout getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_velletra, parent, attachToParent);
		int id = R.id.view_pager;
		ViewPager2 viewPager = root.findViewById(id);
		if (viewPager != null) {
			id = R.id.tabs;
			TabLayout tabLayout = root.findViewById(id);
			if (tabLayout != null) {
				return new DetailItemBinding((LinearLayout) root, viewPager, tabLayout);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}

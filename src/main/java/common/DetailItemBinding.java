package common;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of layout/activity_velletra.xml (VelletraActivity looks them up and builds this): the
 * root, the bottom navigation and the button back to the main screen.
 */
public final class DetailItemBinding {

	public final CoordinatorLayout root;
	public final BottomNavigationView navigationView;
	public final ImageView floatingButton;

	/**
	 * layout names the screen (13, the letters host); neither it nor the flag changes the binding.
	 */
	public DetailItemBinding(CoordinatorLayout root, BottomNavigationView navigationView, ImageView floatingButton, int layout, boolean flag) {
		this.root = root;
		this.navigationView = navigationView;
		this.floatingButton = floatingButton;
	}
}

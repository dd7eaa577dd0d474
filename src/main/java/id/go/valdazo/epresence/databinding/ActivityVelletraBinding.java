package id.go.valdazo.epresence.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of layout/activity_velletra.xml (VelletraActivity looks them up and builds this): the
 * root, the bottom navigation and the button back to the main screen.
 */
public final class ActivityVelletraBinding {

	public final CoordinatorLayout root;
	public final BottomNavigationView bottomNavigation;
	public final ImageView btnHome;

	public ActivityVelletraBinding(CoordinatorLayout root, BottomNavigationView bottomNavigation, ImageView btnHome) {
		this.root = root;
		this.bottomNavigation = bottomNavigation;
		this.btnHome = btnHome;
	}
}

package id.go.valdazo.epresence.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's views (layout/activity_main.xml): MainActivity looks them up and builds this.
 */
public final class ActivityMainBinding {

	public final ConstraintLayout root;
	public final BottomNavigationView bottomNavigation;

	public ActivityMainBinding(ConstraintLayout constraintlayout, BottomNavigationView bottomnavigationview) {
		root = constraintlayout;
		bottomNavigation = bottomnavigationview;
	}
}

package layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's views (layout activity_main): MainActivity looks them up and builds this.
 */
public final class MainBinding {

	public final ConstraintLayout root;
	public final BottomNavigationView bottomNavigation;

	public MainBinding(ConstraintLayout constraintlayout, BottomNavigationView bottomnavigationview) {
		root = constraintlayout;
		bottomNavigation = bottomnavigationview;
	}
}

/*
 * Hosts a bottom-navigation screen by inflating a coordinator layout, checking for the bottom app
 * bar, bottom navigation and home button, and wrapping them in a binding before setting the
 * content. The bottom navigation is tied to the navigation host's controller, the home button gets
 * a ClickDispatcher, and back closes the activity. velletraFragment gives callers the first
 * fragment in the host when it is a VelletraFragment.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import android.view.View
import id.go.valdazo.epresence.databinding.ActivityVelletraBinding

import app.dispatch.ClickDispatcher

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.OnBackPressedCallback

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.fragment.velletra.VelletraFragment

class VelletraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = layoutInflater.inflate(R.layout.activity_velletra, null, false)
        val bottomAppBarId = layoutId.findViewById<View>(R.id.bottom_app_bar) as BottomAppBar?
        if (bottomAppBarId != null) {
            val bottomNavigationId = layoutId.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView?
            if (bottomNavigationId != null) {
                // The root must be a CoordinatorLayout or this cast throws ClassCastException; the
                // home button is then looked up through it.
                val coodinatorId = layoutId as CoordinatorLayout
                val floatingButtonId = coodinatorId.findViewById<View>(R.id.btn_home) as ImageView?
                if (floatingButtonId != null) {
                    binding = ActivityVelletraBinding(coodinatorId, bottomNavigationId, floatingButtonId)
                    setContentView(binding.root as CoordinatorLayout)


                    val navView = binding.bottomNavigation
                    // Clears the navigation view's own background drawable, leaving whatever lies
                    // behind it visible.
                    binding.bottomNavigation.background = null
                    // nav_host_fragment must be a NavHostFragment or the cast throws. Picking a
                    // menu item navigates to the destination with the same id, and the selection
                    // follows the current destination.
                    NavigationUI.setupWithNavController(navView, (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController)
                    binding.btnHome.setOnClickListener(ClickDispatcher(this, 8))
                    // The callback is created enabled, so a back press dispatched to it closes the
                    // activity with finish().
                    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = finish() })
                    return
                } else {
                    val resName = coodinatorId.getResources().getResourceName(R.id.btn_home)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            } else {
                val resName = layoutId.getResources().getResourceName(R.id.bottom_navigation)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }
        } else {
            val resName = layoutId.getResources().getResourceName(R.id.bottom_app_bar)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
    }



    var timestamp: Long = 0
    /**
     * Assigned only once all three required views are found.
     */
    lateinit var binding: ActivityVelletraBinding

    // Fragment currently shown inside the navigation host, if it is the e-letter fragment
    val velletraFragment: VelletraFragment?
        get() {
            // Each read looks the fragment up again, so the result follows navigation. It is null
            // when the host is missing, has no child fragments, or its first child is another
            // type, for example a list whose first entry is some other fragment.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            val fragments = navHostFragment?.childFragmentManager?.fragments
            val currentFragment = if (fragments != null) fragments.firstOrNull() else null
            return if (currentFragment is VelletraFragment) currentFragment else null
        }

}

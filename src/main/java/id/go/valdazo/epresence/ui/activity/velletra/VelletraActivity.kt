package id.go.valdazo.epresence.ui.activity.velletra

import android.view.View
import common.DetailItemBinding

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

import id.go.valdazo.epresence.ui.fragment.velletra.VelletraFragment

/**
 * Host screen with a bottom app bar, bottom navigation and a button, all placed over a fragment
 * navigation host.
 */
class VelletraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = layoutInflater.inflate(2131558442, null, false)
        val bottomAppBarId = layoutId.findViewById<View>(2131361915) as BottomAppBar?
        if (bottomAppBarId != null) {
            val bottomNavigationId = layoutId.findViewById<View>(2131361916) as BottomNavigationView?
            if (bottomNavigationId != null) {
                // The layout's root must be a CoordinatorLayout, or this cast throws.
                val coodinatorId = layoutId as CoordinatorLayout
                val floatingButtonId = coodinatorId.findViewById<View>(2131362130) as ImageView?
                if (floatingButtonId != null) {
                    binding = DetailItemBinding(coodinatorId, bottomNavigationId, floatingButtonId, 13, false)
                    setContentView(binding.root as CoordinatorLayout)


                    val navView = binding.navigationView as BottomNavigationView
                    (binding.navigationView as BottomNavigationView).background = null
                    NavigationUI.setupWithNavController(navView, (supportFragmentManager.findFragmentById(2131362381) as NavHostFragment).navController)
                    (binding.floatingButton as ImageView).setOnClickListener(ClickDispatcher(this, 8))
                    // This back-press callback is tied to this activity's lifecycle and is dropped
                    // when the activity is destroyed.
                    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = finish() })
                    return
                } else {
                    val resName = coodinatorId.getResources().getResourceName(2131362130)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            } else {
                val resName = layoutId.getResources().getResourceName(2131361916)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }
        } else {
            val resName = layoutId.getResources().getResourceName(2131361915)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
    }



    /**
     * Starts at zero until it is assigned elsewhere.
     */
    var timestamp: Long = 0
    lateinit var binding: DetailItemBinding

    // Fragment currently shown inside the navigation host, if it is the e-letter fragment
    val velletraFragment: VelletraFragment?
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(2131362381)
            val fragments = navHostFragment?.childFragmentManager?.fragments
            // The fragment list exists only when the navigation host is found. A missing host
            // yields null, and so does any fragment that is not the e-letter one.
            val currentFragment = if (fragments != null) fragments.firstOrNull() else null
            return if (currentFragment is VelletraFragment) currentFragment else null
        }

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }

}

/*
 * Supplies the fragments of a pager whose page count comes from the constructor. Position 0 builds
 * a RecordsFragment and every other position builds a ServiceHistoryFragment.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.ServiceHistoryFragment
import app.home.RecordsFragment

/** PresenceListActivity's pages: the attendance records, then the service history. */
class PresenceTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val count: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The count is used as given. With a count of 3, for example, pages 1 and 2 are both
     * ServiceHistoryFragment.
     */
    override fun getItemCount(): Int = count

    /**
     * Each call builds a new fragment, and FragmentStateAdapter saves and restores that fragment's
     * state by position.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) RecordsFragment() else ServiceHistoryFragment()
}

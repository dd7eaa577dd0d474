package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.velletra.callback.ArsipMenuFragment
import app.velletra.callback.IncomingLetterFragment
import app.velletra.callback.KonsepSuratFragment

/**
 * The pages of the letters tabs. Mode 0: inbox and archive; any other mode: drafts, inbox and
 * archive (VelletraFragment names the tabs in the same order).
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mode: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = if (mode == 0) 2 else 3

    override fun createFragment(position: Int): Fragment {
        val page = if (mode == 0) position + 1 else position
        return when (page) {
            0 -> KonsepSuratFragment()
            1 -> IncomingLetterFragment()
            else -> ArsipMenuFragment()
        }
    }
}

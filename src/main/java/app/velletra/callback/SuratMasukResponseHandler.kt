/*
 * Applies each update for IncomingLetterFragment to its views, with position choosing how response
 * is read. Positions 0 and 1 take a Boolean for the swipe-refresh spinner. Position 2 takes a
 * SuratMasukResponse to fill the list and badge. Any other position takes a String and shows the
 * error layout.
 */
package app.velletra.callback

import app.adapter.VelletraAdapter
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemSuratMasuk
import id.go.valdazo.epresence.model.velletra.SuratMasukResponse
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity

class SuratMasukResponseHandler(
    private val fragment: IncomingLetterFragment,
    private val position: Int) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (position) {
            0 -> {
                fragment.binding!!.swipeRefresh.isRefreshing = response as Boolean
            }
            1 -> {
                fragment.binding!!.swipeRefresh.isRefreshing = response as Boolean
                // Position 1 also hides the empty layout while the spinner state changes.
                fragment.binding!!.emptyStateView.emptyLayout.visibility = View.GONE
            }
            2 -> {
                // This bare cast throws for null or any other type, and smart-casts response for
                // the lines below.
                response as SuratMasukResponse
                // A non-success status leaves every view as it was.
                if (response.status == "success") {
                    fragment.suratMasukList = response.data as ArrayList<DataItemSuratMasuk>
                    // An empty statusJabatan puts the count on tab 0; otherwise it goes on tab 1,
                    // while KonsepKhususResponseHandler badges tab 0 in that case.
                    if (fragment.statusJabatan==""){
                       val x =  fragment.requireActivity() as VelletraActivity
                        val  fragmentx: Fragment? = x.velletraFragment

                        val tab =
                            (fragmentx?.view?.findViewById<TabLayout>(R.id.tabs))!!.getTabAt(0)
                        var badgeDrawable: BadgeDrawable? = null
                        if (tab != null) {
                            badgeDrawable = tab.orCreateBadge
                        }
                        // Unlike the konsep khusus badge, the count here is the plain list size: 4
                        // letters show 4, and 0 removes the badge.
                        if (fragment.suratMasukList.size > 0) {
                            badgeDrawable?.number = fragment.suratMasukList.size
                        } else {
                            tab!!.removeBadge()
                        }
                    }else{
                        val x =  fragment.requireActivity() as VelletraActivity
                        val  fragmentx: Fragment? = x.velletraFragment

                        val tab =
                            (fragmentx?.view?.findViewById<TabLayout>(R.id.tabs))!!.getTabAt(1)
                        var badgeDrawable: BadgeDrawable? = null
                        if (tab != null) {
                            badgeDrawable = tab.orCreateBadge
                        }
                        if (fragment.suratMasukList.size > 0) {
                            badgeDrawable?.number = fragment.suratMasukList.size
                        } else {
                            tab!!.removeBadge()
                        }
                    }

                    val velletraAdapter = VelletraAdapter(fragment.suratMasukList, 2)
                    fragment.binding!!.recyclerView.adapter = velletraAdapter
                    fragment.binding!!.recyclerView.setHasFixedSize(true)
                    velletraAdapter.context = fragment
                    if (velletraAdapter.itemCount == 0) {
                        fragment.setListVisible(false)
                    } else {
                        fragment.setListVisible(true)
                    }
                }
            }
            else -> {
                // The String value itself is not used; the message comes from the view model's
                // errorDesc, and the cast throws if response is not a String.
                response as String
                fragment.binding!!.errorLayout.visibility = View.VISIBLE
                fragment.binding!!.errorText.text = fragment.suratMasukViewModel.errorDesc
                fragment.binding!!.emptyStateView.emptyLayout.visibility = View.GONE
            }
        }
    }
}

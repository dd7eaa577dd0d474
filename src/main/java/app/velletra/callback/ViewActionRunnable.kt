/*
 * Refreshes one of three fragment types on a swipe, with caseIndex choosing the cast and the
 * reloads. Index 0 reloads both draft lists, index 1 reloads incoming letters, and any other index
 * reloads home features and then calls fetchData. If caseIndex does not match the fragment's real
 * class, the cast throws ClassCastException when a refresh happens.
 */
package app.velletra.callback

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.presence.FeatureViewModel
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment

class ViewActionRunnable(
    val fragment: Fragment,
    val caseIndex: Int
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (caseIndex) {
            0 -> {
                val cmd = fragment as KonsepSuratFragment
                cmd.apply {

                    suratKonsepViewModel.fetchDrafts(token)
                    suratKonsepKhususViewModel.fetchKonsepKhusus(token)
                }
            }

            1 -> {
                val cmd = fragment as IncomingLetterFragment
                cmd.apply {
                    suratMasukViewModel.fetchLetters(token)
                }
            }

            else -> {
                val cmd = fragment as HomeFragment
                cmd.apply {
                    (featureViewModel as FeatureViewModel).loadFeatures(
                        baseUrl,
                        token,
                        version
                    )
                    fetchData()
                }
            }
        }
    }

}

/*
 * Turns a KonsepKhususResponse into screen state for KonsepSuratFragment. On success it stores the
 * list, may set a count badge on the first tab of the activity's velletraFragment, binds the list
 * to bottomView and toggles the list and empty layouts. On any other status it shows the error
 * text.
 */
package app.velletra.callback

import app.adapter.VelletraAdapter
import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemKonsepKhusus
import id.go.valdazo.epresence.model.velletra.KonsepKhususResponse
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity

class KonsepKhususResponseHandler(
    private val fragment: KonsepSuratFragment,
    private val position: Int
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // A null or differently typed response makes this cast throw.
        val responseState = response as KonsepKhususResponse
        if (responseState.status == "success") {
            val filterList = responseState.dataitemkonsepkhusus as ArrayList<DataItemKonsepKhusus>
            fragment.suratKonsepKhususList = filterList
            // Because the fragment builds statusJabatan with toString(), a null value arrives as
            // the text "null" and still enters this branch.
            if (fragment.statusJabatan != "") {

                val mainActivity = fragment.requireActivity() as VelletraActivity
                val fragments = mainActivity.velletraFragment

                val tab =
                    (fragments?.view?.findViewById<TabLayout>(R.id.tabs))!!.getTabAt(0)
                var badgeDrawable: BadgeDrawable? = null
                if (tab != null) {
                    badgeDrawable = tab.orCreateBadge
                }

                // The badge shows the list size plus position: 3 items with position 2 give 5. The
                // badge is removed only when the sum is zero or less.
                if (fragment.suratKonsepKhususList.size + position > 0) {
                    badgeDrawable?.number = fragment.suratKonsepKhususList.size + position
                } else {
                    tab!!.removeBadge()
                }
            }

            val velletraAdapter = VelletraAdapter(fragment.suratKonsepKhususList, 1)
            fragment.binding!!.bottomView.apply {
                adapter = velletraAdapter
                setHasFixedSize(true)
            }
            velletraAdapter.context = fragment
            if (velletraAdapter.itemCount == 0) {

                fragment.binding!!.listContainer.visibility = View.GONE

                // With an empty list, the dialog is dismissed and the empty layout shown only for
                // position 0.
                if (position == 0) {
                    // Show data empty layout
                    fragment.binding!!.loadingView.emptyLayout.visibility = View.VISIBLE
                    fragment.dialog.dismissDialog()
                }

            } else {
                fragment.binding!!.listContainer.visibility = View.VISIBLE

                // Hide data empty layout
                fragment.binding!!.loadingView.emptyLayout.visibility = View.GONE
                fragment.dialog.dismissDialog()

            }

        } else {
            fragment.binding!!.appBar.visibility = View.VISIBLE
            fragment.binding!!.messageText.text = fragment.suratKonsepViewModel.errorDesc
        }

    }
}

/*
 * Builds the archive tab's view and makes each of its seven buttons open one archive list screen.
 * onCreateView inflates the layout, then walks a map from button id to activity class and gives
 * each button a listener that starts its class with a new Intent.
 */
package app.velletra.callback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDiajukanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDikoreksiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisetujuiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisposisiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitelaahActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitindaklanjutiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipLainActivity

/**
 * The archive tab: one button per archive list.
 */
class ArsipMenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false leaves attaching the view to container to the fragment manager, which adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_arsip_menu, container, false)
        // Each id must exist in fragment_arsip_menu, since the loop calls setOnClickListener on
        // the lookup result and a missing view would throw.
        val screens = mapOf(
            R.id.arsip_diajukan_button to ArsipDiajukanActivity::class.java,
            R.id.arsip_dikoreksi_button to ArsipDikoreksiActivity::class.java,
            R.id.arsip_disetujui_button to ArsipDisetujuiActivity::class.java,
            R.id.arsip_disposisi_button to ArsipDisposisiActivity::class.java,
            R.id.arsip_ditelaah_button to ArsipDitelaahActivity::class.java,
            R.id.arsip_ditindaklanjuti_button to ArsipDitindaklanjutiActivity::class.java,
            R.id.arsip_lain_button to ArsipLainActivity::class.java
        )
        for ((id, screen) in screens) {
            // requireContext is read when the button is tapped, and the fragment is attached to
            // its activity then.
            view.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        }
        return view
    }
}

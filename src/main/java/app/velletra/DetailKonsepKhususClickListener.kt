/*
 * Handles clicks on the DetailKonsepKhusus screen by mode. Mode 0 opens the web preview with the
 * preview URL, id and action list, mode 1 opens the approve dialog, and any other mode opens the
 * attachment screen. Each value is read from the activity when the button is clicked, so it holds
 * whatever DetailKonsepKhususCallback has stored by then.
 */
package app.velletra

import android.content.Intent
import android.view.View
import id.go.valdazo.epresence.ui.activity.velletra.DetailKonsepKhusus
import id.go.valdazo.epresence.ui.activity.velletra.LampiranKonsepKhususActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity

class DetailKonsepKhususClickListener(
    private val activity: DetailKonsepKhusus,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {

            0 -> {
                val WMActivity = Intent(
                    activity.applicationContext,
                    WebViewKonsepKhususActivity::class.java
                )
                WMActivity.putExtra("urlpreview", activity.urlPreview)
                WMActivity.putExtra("idkonsepkhusus", activity.idkonsepkhusus)
                WMActivity.putParcelableArrayListExtra(
                    "aksiitemkhusus", activity.aksiList
                )
                activity.startActivity(WMActivity)
            }

            1 -> {
                // "setujui" is the action string DialogConfirmListener treats as approval.
                activity.showAksiDialog(0, "setujui")
            }

            else -> {
                val MAActivity = Intent(
                    activity.applicationContext,
                    LampiranKonsepKhususActivity::class.java
                )
                MAActivity.putExtra("lampiran", activity.strLampiran)
                activity.startActivity(MAActivity)
            }
        }
    }
}

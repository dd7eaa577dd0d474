/*
 * Handles clicks on the DetailSuratMasuk screen: mode 0 opens LampiranActivity with strLampiran,
 * and any other mode opens HistoriActivity with idSurat and idHistori. Here jenis_surat is the
 * fixed value "surat_masuk", while ActionClickListener mode 0 reads it from the activity.
 */
package app.velletra

import android.content.Intent
import android.view.View
import id.go.valdazo.epresence.ui.activity.velletra.DetailSuratMasuk
import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity

class SuratMasukClickListener(
    private val activity: DetailSuratMasuk,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val MAActivity =
                    Intent(activity, LampiranActivity::class.java)
                // strLampiran is read when the button is clicked, so it carries whatever value the
                // activity holds at that moment.
                MAActivity.putExtra("lampiran", activity.strLampiran)
                activity.startActivity(MAActivity)
            }

            else -> {
                val HMActivity =
                    Intent(activity.applicationContext, HistoriActivity::class.java)
                HMActivity.putExtra("id_surat", activity.idSurat)
                HMActivity.putExtra("id_histori", activity.idHistori)
                HMActivity.putExtra("jenis_surat", "surat_masuk")
                activity.startActivity(HMActivity)
            }
        }
    }

}

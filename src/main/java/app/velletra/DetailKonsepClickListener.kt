/*
 * Opens a screen from DetailKonsep chosen by the action code given at construction: the attachment
 * screen, a web view fed with the letter's details read from the activity, or the history screen
 * for any other code.
 */
package app.velletra

import android.content.Intent
import android.util.Log
import android.view.View
import id.go.valdazo.epresence.ui.activity.velletra.DetailKonsep
import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity

internal class DetailKonsepClickListener(
        val activity: DetailKonsep,
        val action: Int
) : View.OnClickListener {
    /**
     * Codes for the action constructor argument; any other value opens the history screen.
     */
    companion object {
        internal const val ACTION_PERPINDAHAN_LAMPIRAN = 0
        internal const val ACTION_PERPINDAHAN_HALAMAN = 1
    }

    override fun onClick(v: View) {
        // All extras are read from the activity's fields at click time, not when the listener is
        // built.
        when (action) {
            ACTION_PERPINDAHAN_LAMPIRAN -> {
                val intent = Intent(activity, LampiranActivity::class.java)
                intent.putExtra("lampiran", activity.strLampiran)
                activity.startActivity(intent)
            }
            ACTION_PERPINDAHAN_HALAMAN -> {
                val i = Intent(activity.applicationContext, WebViewActivity::class.java)
                i.putExtra("alur", activity.alurSurat)
                i.putExtra("id_surat", activity.idSurat)
                i.putExtra("id_histori", activity.idHistori)
                i.putExtra("tanda_tangan", activity.pejabatTandaTangan)
                i.putExtra("jenis_surat", activity.jenisSurat)
                i.putExtra("pesan", activity.strPesan)
                i.putExtra("arsip", activity.arsipFlag)
                // jenis_penerima and jenis_tujuan are always sent as empty strings here.
                i.putExtra("jenis_penerima", "")
                i.putExtra("tandai", activity.ditandai)
                i.putExtra("jenis_tujuan", "")
                Log.d("Jenis Surat", activity.jenisSurat)
                activity.startActivity(i)
            }
            else -> {
                val i = Intent(activity.applicationContext, HistoriActivity::class.java)
                i.putExtra("id_surat", activity.idSurat)
                i.putExtra("id_histori", activity.idHistori)
                // jenis_surat is fixed to konsep here rather than taken from the activity.
                i.putExtra("jenis_surat", "konsep")
                activity.startActivity(i)
            }
        }
    }
}

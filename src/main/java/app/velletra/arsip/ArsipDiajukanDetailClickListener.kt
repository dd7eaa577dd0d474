/*
 * Launches the next activity from an ArsipDiajukanDetail screen when the bound view is clicked,
 * with the target chosen once by kind. Extras are read from detail on each click, and the web view
 * branch also writes back into detail.
 */
package app.velletra.arsip

import android.content.Intent
import android.util.Log
import android.view.View

import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDiajukanDetail

// kind 0 opens the attachments, 1 the letter flow in a web view, anything else the history
class ArsipDiajukanDetailClickListener(val detail: ArsipDiajukanDetail, val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(kind) {
      0 -> {
        detail.startActivity(Intent(detail.applicationContext, LampiranActivity::class.java)
            .apply { putExtra("lampiran", detail.attachment) })
      }
      1 -> {
        // Overwrites the screen's letter type first, so jenis_surat in the extras and in the log
        // is keluarinternal. Every later branch-1 click repeats the same write.
        detail.jenisSurat = "keluarinternal"
        Intent(detail.applicationContext, WebViewActivity::class.java).apply {
          putExtra("alur", detail.alurSurat)
          putExtra("id_surat", detail.idSurat)
          putExtra("id_histori", detail.idHistori)
          putExtra("jenis_surat", detail.jenisSurat)
          putExtra("arsip", "arsip")
          putExtra("jenis_penerima", detail.emptyValue)
          putExtra("pesan", "")
          putExtra("jenis_tujuan", detail.tujuanType)
          Log.d("alur/jenis", "${detail.alurSurat}/${detail.jenisSurat}")
        }.also { detail.startActivity(it) }
      }
      else -> {
        Intent(detail.applicationContext, HistoriActivity::class.java).apply {
          putExtra("id_surat", detail.idSurat)
          putExtra("id_histori", detail.idHistori)
          // History is always opened as konsep here, whatever jenisSurat holds on detail.
          putExtra("jenis_surat", "konsep")
        }.also { detail.startActivity(it) }
      }
    }
  }
}

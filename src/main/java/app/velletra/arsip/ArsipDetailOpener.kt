package app.velletra.arsip

import android.content.Intent
import id.go.valdazo.epresence.model.velletra.DataItemArsipDiajukan
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisposisi
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDiajukanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisposisiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDiajukanDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDisposisiDetail

/**
 * Opens the detail of a tapped archive row for ArchiveAdapter: kind 28 serves the submitted list
 * (target an ArsipDiajukanActivity), kind 29 the disposition list (target an
 * ArsipDisposisiActivity). Extras as the other archive lists send them.
 */
class ArsipDetailOpener(val target: Any, val kind: Int) {

    fun openDiajukanDetail(diajukan: DataItemArsipDiajukan) {
        val activity = target as ArsipDiajukanActivity
        val intent = Intent(activity.applicationContext, ArsipDiajukanDetail::class.java)
        intent.putExtra("jenis_arsip", "ajuan")
        intent.putExtra("extra_arsip", diajukan)
        intent.putExtra("arsip", "arsip")
        activity.startActivity(intent)
    }

    fun openDisposisiDetail(disposisi: DataItemArsipDisposisi) {
        val activity = target as ArsipDisposisiActivity
        val intent = Intent(activity.applicationContext, ArsipDisposisiDetail::class.java)
        intent.putExtra("jenis_arsip", "tindaklanjuti")
        intent.putExtra("extra_arsip", disposisi)
        intent.putExtra("arsip", "arsip")
        activity.startActivity(intent)
    }
}

/*
 * Opens the detail of a tapped archive row. The adapter's type picks both the handler class that
 * source is cast to and the model class that the row item is cast to.
 */
package app.adapter

import android.view.View
import app.holder.TypedHolder
import app.velletra.arsip.ArsipCallbackHandler
import app.velletra.arsip.ResponseHandler
import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.model.velletra.DataItemArsipDiajukan
import id.go.valdazo.epresence.model.velletra.DataItemArsipDikoreksi
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisetujui
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisposisi
import id.go.valdazo.epresence.model.velletra.DataItemArsipDitelaah
import app.velletra.arsip.ArsipDetailOpener

/**
 * A tap on an archive row (mode 0) or on its container (mode 1): both open the row's detail
 * through the adapter's source, which the adapter's type names.
 */
class ArsipClickListener(val adapter: ArchiveAdapter, val position: Int, val item: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A source or item of another class than the type implies makes the cast throw
        // ClassCastException.
        when (adapter.type) {
            // Type 0 and the else branch both carry DataItemArsip but go to different handlers and
            // methods.
            0 -> (adapter.source as ResponseHandler).openArsipDetail(item as DataItemArsip)
            // ArsipDetailOpener handles types 1 and 4.
            1 -> (adapter.source as ArsipDetailOpener).openDiajukanDetail(item as DataItemArsipDiajukan)
            // ArsipCallbackHandler handles types 2 and 5.
            2 -> (adapter.source as ArsipCallbackHandler).openDikoreksiDetail(item as DataItemArsipDikoreksi)
            // TypedHolder handles type 3 and, through the else branch, follow-up rows.
            3 -> (adapter.source as TypedHolder).openApprovedDetail(item as DataItemArsipDisetujui)
            4 -> (adapter.source as ArsipDetailOpener).openDisposisiDetail(item as DataItemArsipDisposisi)
            5 -> (adapter.source as ArsipCallbackHandler).openDitelaahDetail(item as DataItemArsipDitelaah)
            else -> (adapter.source as TypedHolder).openFollowUpDetail(item as DataItemArsip)
        }
    }
}

/*
 * Gives each archive row type Java-style getters that return its properties unchanged. The types
 * expose different subsets: only the plain and disposition rows have from, only the submitted row
 * has nomor, and only the submitted and corrected rows have koreksi.
 */
package app.adapter

import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisposisi
import id.go.valdazo.epresence.model.velletra.DataItemArsipDiajukan
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisetujui
import id.go.valdazo.epresence.model.velletra.DataItemArsipDitelaah
import id.go.valdazo.epresence.model.velletra.DataItemArsipDikoreksi

// The archive rows' fields in the getter form ArchiveAdapter reads them by.

fun DataItemArsip.getFrom(): String? = from
/**
 * Returns the stored value, null included; no date formatting happens here.
 */
fun DataItemArsip.getTimestamp(): String? = timestamp
fun DataItemArsip.getStatus(): String? = status
fun DataItemArsip.getSubject(): String? = subject
fun DataItemArsip.getPicture(): String? = picture

/**
 * Disposition rows have the plain row's fields plus message.
 */
fun DataItemArsipDisposisi.getFrom(): String? = from
fun DataItemArsipDisposisi.getTimestamp(): String? = timestamp
fun DataItemArsipDisposisi.getStatus(): String? = status
fun DataItemArsipDisposisi.getSubject(): String? = subject
fun DataItemArsipDisposisi.getMessage(): String? = message
fun DataItemArsipDisposisi.getPicture(): String? = picture

/**
 * Submitted rows have no from or status getter; they add nomor and koreksi.
 */
fun DataItemArsipDiajukan.getSubject(): String? = subject
fun DataItemArsipDiajukan.getTimestamp(): String? = timestamp
fun DataItemArsipDiajukan.getNomor(): String? = nomor
fun DataItemArsipDiajukan.getMessage(): String? = message
fun DataItemArsipDiajukan.getKoreksi(): String? = koreksi
fun DataItemArsipDiajukan.getPicture(): String? = picture

/**
 * Approved rows expose only subject, timestamp and picture, the fewest of any type.
 */
fun DataItemArsipDisetujui.getSubject(): String? = subject
fun DataItemArsipDisetujui.getTimestamp(): String? = timestamp
fun DataItemArsipDisetujui.getPicture(): String? = picture

/**
 * Reviewed rows add message but have no status.
 */
fun DataItemArsipDitelaah.getSubject(): String? = subject
fun DataItemArsipDitelaah.getTimestamp(): String? = timestamp
fun DataItemArsipDitelaah.getMessage(): String? = message
fun DataItemArsipDitelaah.getPicture(): String? = picture

/**
 * Corrected rows carry both status and koreksi.
 */
fun DataItemArsipDikoreksi.getSubject(): String? = subject
fun DataItemArsipDikoreksi.getTimestamp(): String? = timestamp
fun DataItemArsipDikoreksi.getStatus(): String? = status
fun DataItemArsipDikoreksi.getMessage(): String? = message
fun DataItemArsipDikoreksi.getKoreksi(): String? = koreksi
fun DataItemArsipDikoreksi.getPicture(): String? = picture

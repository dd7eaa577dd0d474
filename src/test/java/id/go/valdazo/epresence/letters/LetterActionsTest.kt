/*
 * Drives the letters screens against the stub server as a user would, then checks what the server
 * stored. Two helpers reach a letter's page: headsDraftPage logs in as HEAD and opens draft 5
 * through its detail. staffsLetterPage logs in as STAFF and opens incoming letter 2 through the
 * inbox tab, typing a note on the detail first. act then chooses a bar-menu item on that page,
 * fills the dialog's note or passphrase and presses "Kirim". Results are read back through the
 * server's steps ("from>to alur: pesan") and letterState ("state tahapan") strings, so the
 * expected values follow those formats.
 */
package id.go.valdazo.epresence.letters

import android.widget.EditText
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.delegate
import stub.letterState
import stub.steps

/** Letters: a letter's page and its actions (review of an incoming letter, approval of a draft) and their rules. */
@RunWith(RobolectricTestRunner::class)
class LetterActionsTest {
    @get:Rule val stub = StubServerRule()

    /** The head's draft 5, opened from the drafts tab and viewed. */
    private fun headsDraftPage(): WebViewActivity {
        val host = lettersShowing(HEAD, "Diajukan : Nota dinas pengadaan perangkat")
        tap(host, "Diajukan : Nota dinas pengadaan perangkat")
        val detail = startedFrom(host)!!
        // The detail's text arrives from the server, so "Lihat Surat" is tapped only once "Mohon
        // tanda tangan" is on screen.
        idleUntil { "Mohon tanda tangan" in screen(detail) }
        tap(detail, "Lihat Surat")
        return startedFrom(detail) as WebViewActivity
    }

    /**
     * A null note or passphrase leaves that field untouched. The dialog is kept before "Kirim" so
     * that the wait checks this dialog closing, rather than whatever dialog() returns afterwards.
     */
    private fun act(page: WebViewActivity, item: Int, note: String? = null, passphrase: String? = null) {
        choose(page, item)
        note?.let { dialog()!!.findViewById<EditText>(R.id.note_input).setText(it) }
        passphrase?.let { dialog()!!.findViewById<EditText>(R.id.passphrase_input).setText(it) }
        val asked = dialog()!!
        tapInDialog("Kirim")
        idleUntil { !asked.isShowing }
    }

    /** The staff's incoming letter 2, opened from the inbox tab, with [note] typed on its detail, and processed. */
    private fun staffsLetterPage(note: String = ""): WebViewActivity {
        val host = lettersShowing(STAFF, "Konsep")
        tap(host, "Kotak Masuk")
        idleUntil { "Dikirim : Laporan bulanan" in screen(host) }
        tap(host, "Dikirim : Laporan bulanan")
        val detail = startedFrom(host)!!
        idleUntil { "Harap dipelajari" in screen(detail) }
        // The note is set on the detail before "Proses Surat" because the review test expects
        // exactly this text as the message of the stored step.
        detail.findViewById<EditText>(R.id.message_text).setText(note)
        tap(detail, "Proses Surat")
        return startedFrom(detail) as WebViewActivity
    }

    @Test
    fun `reviewing an incoming letter passes it to the head with the note typed on its detail`() {
        val page = staffsLetterPage("Sudah dipelajari, ringkasan terlampir")
        act(page, R.id.action_telaah)
        idleUntil { page.isFinishing }
        assertTrue(startedFrom(page) is VelletraActivity)
        // The last step must run from STAFF to HEAD, with the typed note after "Ditelaah: ".
        assertEquals("$STAFF>$HEAD Ditelaah: Sudah dipelajari, ringkasan terlampir", stub.server.steps("2").last())
    }

    @Test
    fun `a letter archived with Arsip lainnya shows in the Arsip Lainnya list`() {
        val page = staffsLetterPage()
        act(page, R.id.action_arsiplain)
        idleUntil { page.isFinishing }
        val host = startedFrom(page)!!
        idleUntil { "Arsip" in tabs(host) }
        tap(host, "Arsip")
        idleUntil { "Arsip Lainnya" in screen(host) }
        tap(host, "Arsip Lainnya")
        val list = startedFrom(host)!!
        idleUntil { "Laporan bulanan" in screen(list) }
        assertTrue(screen(list), "Laporan bulanan" in screen(list))
    }

    @Test
    fun `approving a draft on its page signs and sends it`() {
        val page = headsDraftPage()
        // The page must have loaded a URL ending in view/5/52, which ties the actions below to
        // draft 5.
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.endsWith("/letters/index.php/suratinternalget/view/5/52"))
        act(page, R.id.action_setujui, passphrase = "ttd-rahasia")
        idleUntil { page.isFinishing }
        assertEquals("terkirim Terkirim", stub.server.letterState("5"))
        // Approval stores a step from HEAD to NURSE with an empty message, so the expected string
        // ends in a colon and a space.
        assertEquals("$HEAD>$NURSE Dikirim: ", stub.server.steps("5").last())
    }

    @Test
    fun `an action refuses an empty note, approval a passphrase under 7 characters, the server a wrong one`() {
        val page = headsDraftPage()
        act(page, R.id.action_koreksi, note = "")
        assertEquals("pesan tidak boleh kosong.", toastText())
        // "ttd" has 3 characters, under the 7 the app wants, so the refusal comes as a dialog
        // message. That dialog is dismissed so the next act starts without it.
        act(page, R.id.action_setujui, passphrase = "ttd")
        assertTrue(dialogText(), "Passphrase minimal 7 karakter." in dialogText())
        dialog()!!.dismiss()
        // This passphrase has enough characters and is sent, so the refusal comes from the server
        // as a toast, and draft 5 keeps its earlier state and stage.
        act(page, R.id.action_setujui, passphrase = "bukan-sandi")
        idleUntil { toastText() == "Passphrase salah" }
        assertEquals("Passphrase salah", toastText())
        assertEquals("konsep Penandatanganan", stub.server.letterState("5"))
        assertTrue(!page.isFinishing)
    }

    @Test
    fun `with a delegated signature the page offers the delegation's actions instead of asking for a signature`() {
        stub.server.delegate(HEAD)
        val page = headsDraftPage()
        // The menu is compared only after the delegation item shows, since the page sets its items
        // after loading.
        idleUntil { page.menu?.findItem(R.id.action_izinkan_ttd_pin_ke_device_ini)?.isVisible == true }
        val menu = page.menu!!
        // With a delegated signature the item that asks for a signature is hidden and the three
        // delegation items are shown, in the order of the ids mapped.
        assertEquals(listOf(false, true, true, true), listOf(R.id.action_ttd_ajukan, R.id.action_izinkan_ttd_pin_ke_device_ini,
            R.id.action_batal_ajukan_ttd, R.id.action_tolak_peminjaman_ttd).map { menu.findItem(it).isVisible })
    }
}

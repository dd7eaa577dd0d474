/*
 * Checks the letters inbox: the rows listed for staff, the copy marker seen by a nurse, an
 * incoming letter's detail, and its attachment page. stub.server.read tells whether letter 1's
 * entry 12 was marked read; the test expects it to change by opening the detail. The attachment
 * test follows the detail's "Lampiran" tap to a web view and checks the URL it loaded.
 */
package id.go.valdazo.epresence.letters

import android.view.View
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.read

/** Letters: the inbox, an incoming letter's detail and its attachment. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun `the inbox lists the letters that reached the user, and opening one shows it and marks it read`() {
        val host = lettersShowing(STAFF, "Konsep")
        tap(host, "Kotak Masuk")
        idleUntil { "Dikirim : Undangan rapat koordinasi" in screen(host) }
        // Both a sent letter and a disposition reach the same inbox.
        assertTrue(screen(host), "Disposisi : Undangan sosialisasi aplikasi layanan" in screen(host))
        // The entry is unread before the letter is opened, so the later assert shows that opening
        // it marked it read.
        assertFalse(stub.server.read("1", "12"))
        tap(host, "Dikirim : Undangan rapat koordinasi")
        val detail = startedFrom(host)!!
        idleUntil { "Mohon hadir tepat waktu" in screen(detail) }
        assertTrue(screen(detail), "Undangan rapat koordinasi" in screen(detail))
        // The entry counts as read once the detail has shown the letter's contents.
        assertTrue(stub.server.read("1", "12"))
    }

    @Test
    fun `a copy is marked tembusan in the inbox`() {
        val host = lettersShowing(NURSE, "Undangan rapat koordinasi")
        // NURSE received the invitation as a copy, and the inbox marks it so.
        assertTrue(screen(host), "tembusan" in screen(host))
    }

    @Test
    fun `a letter's attachment opens its file from the letters server`() {
        val host = lettersShowing(STAFF, "Konsep")
        tap(host, "Kotak Masuk")
        idleUntil { "Dikirim : Undangan rapat koordinasi" in screen(host) }
        tap(host, "Dikirim : Undangan rapat koordinasi")
        val detail = startedFrom(host)!!
        // The detail button is waited on until shown before "Lampiran" is tapped.
        idleUntil { detail.findViewById<View>(R.id.detail_button).isShown }
        tap(detail, "Lampiran")
        val page = (startedFrom(detail) as LampiranActivity).binding.webView
        idleUntil { shadowOf(page).lastLoadedUrl != null }
        // Only the end of the path is checked, so the assert holds whatever host the letters
        // server uses; the URL is also the failure message.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/letters/files/lampiran/undangan-rapat.pdf"))
    }
}

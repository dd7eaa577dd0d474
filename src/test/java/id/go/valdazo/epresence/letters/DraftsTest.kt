/*
 * Checks the letters drafts tab as staff and as head. It covers the listed drafts with their
 * correction count and badge, a draft's detail and history, and the actions on a special draft,
 * both from its detail menu and from its preview. Each special-draft action goes through a dialog
 * that takes a passphrase or a note. A valid action finishes the detail or preview into the
 * letters screen, and the stub server's specialResult then holds what was sent. A too-short note
 * is answered with a message dialog, and the test sends again with a longer note after dismissing
 * it.
 */
package id.go.valdazo.epresence.letters

import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.specialResult

/** Letters: the drafts tab (drafts and special drafts), a draft's detail and history, approving a special draft. */
@RunWith(RobolectricTestRunner::class)
class DraftsTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun `the drafts tab lists the drafts and special drafts waiting, with their count`() {
        val host = lettersShowing(STAFF, "SIMPEG")
        val shown = screen(host)
        // A corrected draft's row, its correction count and a special draft's title must all be on
        // the first tab.
        for (text in listOf("Dikoreksi : Permohonan data pegawai", "dikoreksi 1 kali", "Verifikasi data kepegawaian")) {
            assertTrue("$text in $shown", text in shown)
        }
        // The first tab's badge is expected to count two waiting items, matching the draft and the
        // special draft listed above.
        assertEquals(2, host.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.badge!!.number)
    }

    @Test
    fun `a draft's detail shows it, and its history the steps it went`() {
        val host = lettersShowing(STAFF, "Dikoreksi : Permohonan data pegawai")
        tap(host, "Dikoreksi : Permohonan data pegawai")
        val detail = startedFrom(host)!!
        idleUntil { "Lengkapi daftar lampiran" in screen(detail) }
        assertTrue(screen(detail), "Permohonan data pegawai" in screen(detail))
        tap(detail, "Histori")
        // The history screen loads its steps after starting, so the first note is waited on.
        val history = startedFrom(detail) as HistoriActivity
        idleUntil { "Mohon koreksi" in screen(history) }
        assertTrue(screen(history), "Konsep awal" in screen(history))
        // The third entry is scrolled to before its note and "Dikoreksi" status are expected on
        // screen.
        listOn(history).scrollToPosition(2)
        idleUntil { "Lengkapi daftar lampiran" in screen(history) }
        assertTrue(screen(history), "Dikoreksi" in screen(history))
    }

    @Test
    fun `a special draft shows its detail and is approved with the passphrase`() {
        val host = lettersShowing(HEAD, "Persetujuan cuti tahunan")
        tap(host, "Persetujuan cuti tahunan")
        val detail = startedFrom(host)!!
        idleUntil { "Cuti tahunan" in screen(detail) }
        // The detail must show the leave dates next to its title.
        assertTrue(screen(detail), "12-14 Januari 2026" in screen(detail))
        tap(detail, "Setujui")
        // The passphrase goes into the dialog that the "Setujui" tap opened.
        dialog()!!.findViewById<EditText>(R.id.passphrase_input).setText("ttd-rahasia")
        tapInDialog("Kirim")
        idleUntil { detail.isFinishing }
        // The stub records "Disetujui" for special draft 1, and the detail finished into the
        // letters screen.
        assertEquals("Disetujui", stub.server.specialResult("1"))
        assertTrue(startedFrom(detail) is VelletraActivity)
    }

    @Test
    fun `a special draft's own action from its menu wants a note`() {
        val host = lettersShowing(STAFF, "Verifikasi data kepegawaian")
        tap(host, "Verifikasi data kepegawaian")
        val detail = startedFrom(host)!!
        idleUntil { "S1 Teknik Informatika" in screen(detail) }
        choose(detail, 1) // "Tolak"
        // Sending with no note is refused with a message dialog, and the detail stays open.
        tapInDialog("Kirim")
        idleUntil { "Pesan terlalu pendek atau masih kosong." in dialogText() }
        assertTrue(dialogText(), "Pesan terlalu pendek atau masih kosong." in dialogText())
        dialog()!!.dismiss()
        // The menu is opened again after the dismissal to send the same action with a note.
        choose(detail, 1)
        dialog()!!.findViewById<EditText>(R.id.note_input).setText("Ijazah belum dilegalisir")
        tapInDialog("Kirim")
        idleUntil { detail.isFinishing }
        // The stub records the action and the note as "Action: note".
        assertEquals("Tolak: Ijazah belum dilegalisir", stub.server.specialResult("2"))
    }

    @Test
    fun `a special draft's preview offers its actions, and a review wants a note of five characters`() {
        val host = lettersShowing(HEAD, "Persetujuan cuti tahunan")
        tap(host, "Persetujuan cuti tahunan")
        val detail = startedFrom(host)!!
        idleUntil { "Cuti tahunan" in screen(detail) }
        tap(detail, "Pratinjau")
        val preview = startedFrom(detail) as WebViewKonsepKhususActivity
        // The preview offers the same menu; its second item is "Telaah".
        choose(preview, 1) // "Telaah"
        // "Oke" has three characters, fewer than the five a review needs, so the send below is
        // refused.
        dialog()!!.findViewById<EditText>(R.id.note_input).setText("Oke")
        tapInDialog("Kirim")
        idleUntil { "Pesan terlalu pendek atau masih kosong." in dialogText() }
        assertTrue(dialogText(), "Pesan terlalu pendek atau masih kosong." in dialogText())
        dialog()!!.dismiss()
        choose(preview, 1)
        dialog()!!.findViewById<EditText>(R.id.note_input).setText("Sisa cuti masih cukup")
        tapInDialog("Kirim")
        idleUntil { preview.isFinishing }
        // The valid review is recorded for draft 1, and the preview, not the detail, finishes into
        // the letters screen.
        assertEquals("Telaah: Sisa cuti masih cukup", stub.server.specialResult("1"))
        assertTrue(startedFrom(preview) is VelletraActivity)
    }
}

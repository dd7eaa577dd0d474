/*
 * Opens the letters archive lists as a given user and checks paging, the empty view and the
 * details reached from a row. archive() goes through the host's archive tab, waits until the list
 * name shows, taps it and returns the list screen it started. rows() counts the adapter's loaded
 * items, which the paging test waits on. The stub server supplies the data; the paging test adds
 * eleven archived acts before opening the list.
 */
package id.go.valdazo.epresence.letters

import android.view.View
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.addActs

/**
 * Letters: the archive lists (one paging mechanism for all seven) and the distinct detail
 * behaviours: history of an archived draft, an archived review's recipient, an archived
 * disposition's recipients.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    @get:Rule val stub = StubServerRule()

    /** Opens archive [list] from the letters' archive tab as nip. */
    private fun archive(nip: String, list: String): android.app.Activity {
        // The host is opened showing "Arsip" and the tab is tapped. The list name must appear on
        // screen before it can be tapped.
        val host = lettersShowing(nip, "Arsip")
        tap(host, "Arsip")
        idleUntil { list in screen(host) }
        tap(host, list)
        return startedFrom(host)!!
    }

    /**
     * Counts the items the adapter holds, which grows by pages, not the rows visible on screen.
     */
    private fun rows(list: android.app.Activity) = listOn(list).adapter!!.itemCount

    @Test
    fun `an archive list loads the next page at its end and says when the last is shown`() {
        // After adding these eleven, the test expects ten rows on the first page and twelve once
        // the next page arrives.
        stub.server.addActs("9", STAFF, "Diarsipkan", 11)
        val list = archive(STAFF, "Arsip Lainnya")
        idleUntil { rows(list) == 10 }
        // Scrolling to position 9, the tenth and last loaded row, is what asks for the next page.
        listOn(list).smoothScrollToPosition(9)
        idleUntil { rows(list) == 12 }
        assertEquals(12, rows(list))
        // After the short second page, a toast says the last data is shown.
        idleUntil { toastText() == "Data terakhir sudah ditampilkan!" }
        assertEquals("Data terakhir sudah ditampilkan!", toastText())
    }

    @Test
    fun `an empty archive shows the empty view`() {
        // The stub holds nothing in this list for NURSE, so the empty state must become shown.
        val list = archive(NURSE, "Arsip Diajukan")
        idleUntil { list.findViewById<View>(R.id.empty_state).isShown }
        assertTrue(list.findViewById<View>(R.id.empty_state).isShown)
    }

    @Test
    fun `the corrected, approved and followed-up archives list the user's acts and open their detail`() {
        // Each entry is the user, the list, the row text to tap, and the subject expected in the
        // detail. The whole path runs again for each.
        for ((nip, list, row, subject) in listOf(
            listOf(NURSE, "Arsip Ditindaklanjuti", "Ditindaklanjuti : Surat tugas pelatihan jaringan", "Surat tugas pelatihan jaringan"),
            listOf(HEAD, "Arsip Dikoreksi", "Permohonan data pegawai", "Permohonan data pegawai"),
            listOf(HEAD, "Arsip Disetujui", "Surat tugas pelatihan jaringan", "Surat tugas pelatihan jaringan"),
        )) {
            val archive = archive(nip, list)
            idleUntil { row in screen(archive) }
            tap(archive, row)
            val shown = screen(startedFrom(archive)!!)
            // The detail must carry "Detail" followed by the list name, and the letter's subject.
            assertTrue(shown, "Detail $list" in shown && subject in shown)
        }
    }

    @Test
    fun `an archived draft's detail opens the draft's history`() {
        val list = archive(STAFF, "Arsip Diajukan")
        idleUntil { "Nota dinas pengadaan perangkat" in screen(list) }
        tap(list, "Nota dinas pengadaan perangkat")
        val detail = startedFrom(list)!!
        assertTrue(screen(detail), "Lampiran" in screen(detail))
        // The history opens from the detail and loads its entries after starting, hence the wait
        // on the first one.
        tap(detail, "Histori")
        val history = startedFrom(detail) as HistoriActivity
        idleUntil { "Konsep nota dinas" in screen(history) }
        assertTrue(screen(history), "Mohon tanda tangan" in screen(history))
    }

    @Test
    fun `an archived review shows whom it went to and how far they got`() {
        val list = archive(STAFF, "Arsip Ditelaah")
        idleUntil { "Permintaan data kunjungan pasien" in screen(list) }
        tap(list, "Permintaan data kunjungan pasien")
        val shown = screen(startedFrom(list)!!)
        // The recipient's name, the letter number and their reply must all show. Each assert names
        // the missing text.
        for (text in listOf("Agus Wibowo", "800/052/RSUD/2026", "Data tersedia di aplikasi, dapat dikirim minggu ini")) assertTrue("$text in $shown", text in shown)
    }

    @Test
    fun `an archived disposition's detail lists its recipients`() {
        val list = archive(HEAD, "Arsip Disposisi")
        idleUntil { "Disposisi : Undangan sosialisasi aplikasi layanan" in screen(list) }
        tap(list, "Disposisi : Undangan sosialisasi aplikasi layanan")
        val detail = startedFrom(list)!!
        // The recipients load after the detail opens; the wait is on one recipient's position text
        // before the name is checked.
        idleUntil { "Pranata Komputer" in screen(detail) }
        assertTrue(screen(detail), "Budi Santoso" in screen(detail))
    }
}

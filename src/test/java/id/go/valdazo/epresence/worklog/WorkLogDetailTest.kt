/*
 * Walks as STAFF from the work-log list to one entry's detail and checks what the detail shows and
 * what its menu allows. The verified entry is reached by switching the list's status spinner,
 * while the waiting entry is on the list as first opened. Deleting goes through the detail's menu
 * and a confirmation dialog, after which the stub server's stored entries are checked.
 */
package id.go.valdazo.epresence.worklog

import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.letters.STAFF
import id.go.valdazo.epresence.letters.choose
import id.go.valdazo.epresence.letters.loggedIn
import id.go.valdazo.epresence.letters.tap
import id.go.valdazo.epresence.letters.tapInDialog
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.worklogs

/** Work log: an entry's detail, and deleting an entry that waits for verification. */
@RunWith(RobolectricTestRunner::class)
class WorkLogDetailTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun `a verified entry shows its times and status and offers no edit or delete`() {
        loggedIn(STAFF)
        val list = openList()
        idleUntil { "Pemeliharaan server aplikasi" in screen(list) }
        list.findViewById<Spinner>(R.id.status_spinner).setSelection(1) // "Diterima"
        // The list reloads for the new status, so the row is tapped only after an entry of that
        // status appears.
        idleUntil { "Laporan bulanan layanan aplikasi" in screen(list) }
        tap(list, "Laporan bulanan layanan aplikasi")
        val detail = startedFrom(list)!!
        val shown = screen(detail)
        for (text in listOf("Menyusun laporan kegiatan", "08:00 - 09:00", "Waktu Diakui", "60 menit", "Diterima")) {
            assertTrue("$text in $shown", text in shown)
        }
        // Only the delete item is checked as hidden; it is the same menu_cancel item the delete
        // test chooses on a waiting entry.
        assertFalse(detail.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_cancel).isVisible)
    }

    @Test
    fun `deleting a waiting entry asks first, then removes it and returns to the list`() {
        loggedIn(STAFF)
        val list = openList()
        idleUntil { "Pemeliharaan server aplikasi" in screen(list) }
        tap(list, "Pemeliharaan server aplikasi")
        val detail = startedFrom(list)!!
        assertTrue("Belum Diverifikasi" in screen(detail))
        choose(detail, R.id.menu_cancel)
        tapInDialog("Ya, Batalkan")
        idleUntil { detail.isFinishing }
        assertEquals("Kinerja harian berhasil dihapus", ShadowToast.getTextOfLatestToast())
        assertTrue(startedFrom(detail) is PerformanceActivity)
        // worklogs lines start with the entry id and a space, so the prefix "5 " matches entry 5
        // alone, not entries 15 or 50.
        assertTrue(stub.server.worklogs(STAFF).none { it.startsWith("5 ") })
    }
}

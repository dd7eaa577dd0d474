/*
 * Opens the presence lists from the home screen's sixth tile and checks the attendance and
 * business-travel history tabs, a submission's detail screen, and the previews for its proof. Each
 * list tab is a FilterPageFragment subclass that fills its list from the stub server, so page()
 * waits until the wanted fragment has rows before returning it. detail() signs in again, switches
 * to the history tab and taps one row, so each call starts from a fresh sign-in. Tests clear and
 * refill the stub's services first, so row positions match the submissions they add.
 */
package id.go.valdazo.epresence.attendance

import android.app.DownloadManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.home.ServiceHistoryFragment
import app.home.FilterPageFragment
import app.home.RecordsFragment
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.epresence.*
import java.time.LocalDate
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.*

/** The presence lists (attendance days, business-travel history), a submission's detail and its proof's preview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class PresenceListTest {
    @get:Rule val stub = StubServerRule()

    private fun lists(): PresenceListActivity {
        val main = stub.signIn()
        home(main).binding!!.sixthItem.root.performClick()
        return startedFrom(main) as PresenceListActivity
    }

    // Reified so that "is T" can test the fragment's runtime class; the wait ensures the first { }
    // lookup finds a fragment whose rows are already bound.
    private inline fun <reified T : FilterPageFragment> page(list: PresenceListActivity): T {
        idleUntil { list.supportFragmentManager.fragments.any { it is T && it.binding?.itemList?.childCount ?: 0 > 0 } }
        return list.supportFragmentManager.fragments.first { it is T } as T
    }

    /** Opens the history tab's row [row] and returns its detail screen. */
    private fun detail(row: Int): HistoryServiceDetailActivity {
        val list = lists()
        // Tab 1 is the history tab.
        list.binding.tabLayout.getTabAt(1)!!.select()
        val rows = page<ServiceHistoryFragment>(list).binding!!.itemList
        // findViewHolderForAdapterPosition finds only rows that are laid out, which the wait in
        // page() ensures for the first rows.
        clickable((rows.findViewHolderForAdapterPosition(row) as RecyclerView.ViewHolder).itemView)!!.performClick()
        return startedFrom(list) as HistoryServiceDetailActivity
    }

    @Test
    fun theFirstListShowsTheMonthsAttendance() {
        stub.server.addClock(NIP, LocalDate.now().toString(), "07:10:00", "in")
        stub.server.addClock(NIP, LocalDate.now().toString(), "16:20:00", "out")
        val list = lists()
        val rows = page<RecordsFragment>(list).binding!!.itemList
        // Today's row is last, so the list is scrolled there before its text is read.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1) // today comes last
        idleUntil(300)
        val text = screen(list)
        assertTrue(text, text.contains("07:10") && text.contains("16:20"))
    }

    @Test
    fun aSubmissionsDetailShowsItAndDownloadsItsProof() {
        stub.server.clearServices()
        stub.server.addService(NIP, "Rapat di kecamatan", "surat-tugas.pdf")
        val detail = detail(0)
        val text = screen(detail)
        for (shown in listOf("Budi Santoso", "Dinas Dalam Daerah", "Rapat di kecamatan", "surat-tugas.pdf", "Menunggu"))
            assertTrue(text, text.contains(shown))
        detail.binding.viewFileText.performClick()
        // Tapping the file text queues one download with the system DownloadManager, which the
        // shadow counts.
        assertEquals(1, shadowOf(detail.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun proofsOpenInTheirPreviews() {
        stub.server.clearServices()
        stub.server.addService(NIP, "Rapat", "foto.jpg")
        stub.server.addService(NIP, "Rapat", "surat.pdf")
        // Services appear in the order they were added, so row 0 is the image and row 1 is the
        // PDF.
        val image = detail(0)
        image.binding.actionText.performClick()
        val photo = startedFrom(image) as PreviewImageActivity
        assertEquals("foto.jpg", photo.binding.toolbar.title)
        assertTrue(photo.urlImg.endsWith("/unit/files/foto.jpg"))
        // The save menu action queues the image's download.
        photo.binding.toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        assertEquals(1, shadowOf(photo.getSystemService(DownloadManager::class.java)).requestCount)
        val pdf = detail(1)
        pdf.binding.actionText.performClick()
        val doc = startedFrom(pdf) as PreviewPdfActivity
        // The PDF is shown in a web view whose URL ends with the document's own URL, encoded, as
        // its url parameter.
        assertTrue(shadowOf(doc.binding.webView).lastLoadedUrl.endsWith("url=" + Uri.encode(doc.urlDoc)))
    }

    @Test
    fun aSubmissionWithoutItsTypeStillOpens() {
        stub.server.clearServices()
        stub.server.addService(NIP, "Rapat di kecamatan", "surat-tugas.pdf")
        // The stub serves the submission without its type; the detail must still open and show the
        // description.
        stub.server.dropServiceType()
        val text = screen(detail(0))
        assertTrue(text, text.contains("Rapat di kecamatan"))
    }
}

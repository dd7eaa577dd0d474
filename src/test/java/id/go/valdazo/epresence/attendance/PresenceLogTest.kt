/*
 * Checks the presence log, the device's own list of clocks, for a clock-in made while the stub
 * treats the user as offline and for how rows show upload status. The first test clocks in,
 * switches to the log tab, moves the month spinner away and back, and opens the row's detail. The
 * second inserts logs straight through LogsViewModel and scrolls the whole list, checking each row
 * on screen.
 */
package id.go.valdazo.epresence.attendance

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.listener.PresenceAdapter
import app.presence.LogsViewModel
import id.go.valdazo.epresence.database.Logs
import java.time.LocalDate
import util.DateFormatUtils
import android.widget.Spinner
import app.home.LogPresenceFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.epresence.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.*

/** The presence log (the device's own record of each clock-in and clock-out) and its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class PresenceLogTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun anOfflineClockInIsKeptOnlyInTheLogAsNotUploaded() {
        stub.server.workOffline(NIP)
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val main = stub.signIn()
        val before = stub.server.clocks()
        val done = clockWithPhoto(openClock(main, R.id.fl_in))
        assertTrue(done is SuccessfulPresenceActivity)
        // The clock-in reaches the success screen, yet the server's list is unchanged, so the
        // clock exists only on the device.
        assertEquals(before, stub.server.clocks())

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.logPresenceFragment
        val log = shown<LogPresenceFragment>(main)
        idleUntil { log.binding!!.recyclerView.childCount > 0 }
        assertTrue(screen(main).contains(main.getString(R.string.masuk)))
        // Another month holds no log.
        val month = log.binding!!.monthSpinner as Spinner
        val current = month.selectedItemPosition
        // Moves one month ahead, wrapping with % 12 so December's position 11 goes to 0; the log
        // made today is not in that month.
        month.setSelection((current + 1) % 12)
        // The button runs the search for the chosen month, which shows the empty state.
        log.binding!!.button.performClick()
        idleUntil { log.binding!!.emptyState.root.visibility == View.VISIBLE }
        month.setSelection(current)
        log.binding!!.button.performClick()
        idleUntil { log.binding!!.recyclerView.visibility == View.VISIBLE && log.binding!!.recyclerView.childCount > 0 }
        // If clickable() finds no tappable view inside the row, the row itself is clicked.
        log.binding!!.recyclerView.getChildAt(0).let { clickable(it) ?: it }.performClick()
        val detail = startedFrom(main) as LogsPresenceDetailActivity
        val text = screen(detail)
        // The detail shows the log as not uploaded, with the user's name and the coordinates the
        // device was placed at.
        assertTrue(text, text.contains("Belum Diunggah") && text.contains("Budi Santoso") && text.contains("$OFFICE_LAT, $OFFICE_LNG"))
    }

    @Test
    fun aLogNotUploadedShowsItsIconAfterScrolling() {
        val main = stub.signIn()
        // Gets a LogsViewModel from main with the app's factory, so logs can be written straight
        // to the database without clocking in.
        val logs = ViewModelProvider(main as ComponentActivity, DateFormatUtils.viewModelFactory(main.application))[LogsViewModel::class.java]
        // Older logs not uploaded, the newest (shown first) uploaded.
        for (i in 1..40) logs.insertSingleLogDB(Logs(date = LocalDate.now().toString(), time = "07:00:00", description = "Masuk", type = "in", isUploaded = i > 20))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.logPresenceFragment
        val rows = shown<LogPresenceFragment>(main).binding!!.recyclerView
        idleUntil { (rows.adapter?.itemCount ?: 0) >= 40 && rows.childCount > 0 }
        // Scrolls 200 pixels at a time to the end, so the rows checked are bound after scrolling,
        // in views the list may have reused from uploaded rows.
        while (rows.canScrollVertically(1)) { rows.scrollBy(0, 200); idleUntil(50) }
        val items = (rows.adapter as PresenceAdapter).items
        // Only rows on screen are checked, each matched to its log by adapter position.
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            if ((items[rows.getChildAdapterPosition(row)] as Logs).isUploaded == false)
                assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_status).visibility)
        }
    }
}

/*
 * Opens the work-log list for a seeded user and checks three things. Switching the status spinner
 * reloads the list with that status's entries, a status without entries shows the empty view, and
 * a refused login shows a dialog whose button closes the screen. openList, at the end, builds the
 * list activity that the other work-log tests open too.
 */
package id.go.valdazo.epresence.worklog

import android.view.View
import android.widget.Spinner
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.letters.NURSE
import id.go.valdazo.epresence.letters.STAFF
import id.go.valdazo.epresence.letters.loggedIn
import id.go.valdazo.epresence.letters.tapInDialog
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.orhanobut.hawk.Hawk

/** Work log: the list of one's entries by status. */
@RunWith(RobolectricTestRunner::class)
class WorkLogListTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun `the list logs in to the work log and shows the entries of the chosen status`() {
        loggedIn(STAFF)
        val list = openList()
        idleUntil { "Pemeliharaan server aplikasi" in screen(list) }
        list.findViewById<Spinner>(R.id.status_spinner).setSelection(1) // "Diterima"
        idleUntil { "Laporan bulanan layanan aplikasi" in screen(list) }
        // The waiting entry shown first must be gone once only verified entries are listed.
        assertFalse(screen(list), "Pemeliharaan server aplikasi" in screen(list))
    }

    @Test
    fun `a status without entries shows the empty view`() {
        loggedIn(NURSE)
        val list = openList()
        idleUntil { "Laporan serah terima jaga" in screen(list) }
        list.findViewById<Spinner>(R.id.status_spinner).setSelection(2) // "Dikembalikan"
        // NURSE's entry from the first status must also disappear, so the empty view is not passed
        // while old rows still show.
        idleUntil { list.findViewById<View>(R.id.empty_state).isShown }
        assertTrue(list.findViewById<View>(R.id.empty_state).isShown)
        assertFalse(screen(list), "Laporan serah terima jaga" in screen(list))
    }

    @Test
    fun `a refused work-log login is shown and its button closes the screen`() {
        loggedIn(STAFF)
        // A wrong saved password makes the work-log login fail, and the dialog then carries 401.
        Hawk.put("password", "lama")
        val list = openList()
        idleUntil { "401" in dialogText() }
        tapInDialog("Tutup")
        assertTrue(list.isFinishing)
    }
}

/**
 * setup() takes the activity through create, start and resume, so the list starts its login and
 * loading as when a user opens it.
 */
fun openList(): PerformanceActivity = Robolectric.buildActivity(PerformanceActivity::class.java).setup().get()

/*
 * Signs in as a shift-unit user, changes today's shift from the home screen and checks that a
 * restarted main screen shows the new hours. The change-shift activity loads its choices from the
 * stub server, so the test waits for its submit button to be enabled before reading the spinner.
 * After the confirm dialog the activity finishes and starts MainActivity, whose home tab is
 * checked again.
 */
package id.go.valdazo.epresence.attendance

import android.view.View
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.ChangeShiftActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Change shift: a shift unit's user picks today's shift, and the home screen shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeShiftTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theChosenShiftIsStoredAndShownAtHome() {
        val main = stub.signIn(NURSE)
        val home = home(main)
        assertTrue(screen(main).contains("07:00 - 14:00"))
        home.binding!!.secondItem.root.performClick()
        val shift = startedFrom(main) as ChangeShiftActivity
        // Submit stays disabled until the shifts arrive, so reading the spinner earlier could find
        // it empty.
        idleUntil { shift.binding.btnSubmit.isEnabled }
        assertEquals(listOf("Pagi", "Siang", "Malam"), (0 until 3).map { shift.binding.spinnerShift.adapter.getItem(it) })
        // Index 1 is "Siang", whose hours 14:00 - 21:00 appear in the toast and then on the new
        // home screen.
        shift.binding.spinnerShift.setSelection(1)
        shift.binding.btnSubmit.performClick()
        dialog()!!.findViewById<View>(R.id.action_button).performClick()
        idleUntil { shift.isFinishing }
        assertEquals("Shift berhasil diganti menjadi Siang (14:00 - 21:00)", ShadowToast.getTextOfLatestToast())
        val again = startedFrom(shift) as MainActivity
        home(again)
        assertTrue(screen(again).contains("14:00 - 21:00"))
    }
}

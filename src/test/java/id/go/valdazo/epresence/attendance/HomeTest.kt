package id.go.valdazo.epresence.attendance

import android.view.View
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.ui.activity.epresence.ChangeShiftActivity
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import id.go.valdazo.epresence.ui.activity.epresence.PresenceListActivity
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.addClock
import stub.clearClocks
import stub.holidayToday
import java.time.LocalDate

/** The main screen's home tab: what it shows, verify time, its tiles, and their gates. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun homeShowsTheUserTheUnitAndTheMinutesWorked() {
        stub.server.clearClocks()
        val first = LocalDate.now().withDayOfMonth(1).toString()
        stub.server.addClock(NIP, first, "07:00:00", "in")
        stub.server.addClock(NIP, first, "15:00:00", "out")
        val main = signIn()
        val home = home(main)
        val text = screen(main)
        assertTrue(text, text.contains("Budi Santoso") && text.contains("Jim Rohn") && text.contains("07:30 - 16:00"))
        idleUntil { home.binding!!.statusText.text.contains("menit") }
        assertEquals("Bulan ini anda telah bekerja 480 menit.", home.binding!!.statusText.text.toString())
        // The change-shift tile is for shift units only.
        assertEquals(View.GONE, home.binding!!.secondItem.rootLayout.visibility)
    }

    @Test
    fun homeTilesOpenTheirScreens() {
        deviceAt(-6.99321, 110.42031)
        val main = signIn()
        val home = home(main).binding!!
        home.firstItem.rootLayout.performClick()
        dialog()!!.findViewById<View>(R.id.fl_out).performClick()
        val opened = listOf(home.sixthItem, home.fifthItem, home.thirdItem).map {
            it.rootLayout.performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(ClockInOutActivity::class.java.name, PresenceListActivity::class.java.name,
            ServiceActivity::class.java.name, VelletraActivity::class.java.name),
            listOf(shadowOf(main).nextStartedActivity?.component?.className ?: "") + opened)
    }

    @Test
    fun aShiftUserChangesShiftFromHome() {
        val main = signIn(NURSE)
        home(main).binding!!.secondItem.rootLayout.performClick()
        assertEquals(ChangeShiftActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun onAHolidayClockingInIsRefused() {
        stub.server.holidayToday()
        deviceAt(-6.99321, 110.42031)
        val main = signIn()
        val home = home(main)
        assertTrue(screen(main).contains("Libur"))
        home.binding!!.firstItem.rootLayout.performClick()
        dialog()!!.findViewById<View>(R.id.fl_in).performClick()
        assertEquals("Saat ini anda sedang berada pada hari libur kerja", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun withoutTheServerTheTilesStayClosed() {
        val login = logIn()
        stub.server.stop()
        val home = shown<HomeFragment>(startedFrom(login)!!)
        idleUntil { home.binding!!.priceText.text.contains("127.0.0.1") }
        home.binding!!.firstItem.rootLayout.performClick()
        assertEquals("Tidak dapat terhubung ke server", ShadowToast.getTextOfLatestToast())
    }
}

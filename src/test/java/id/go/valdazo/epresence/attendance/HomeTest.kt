/*
 * Exercises the home tab after sign-in: the greeting, unit and working hours it shows, the
 * verify-time count of minutes worked this month, the tiles, and the conditions that keep them
 * shut. Minutes come from clocks added to the stub server. Tapping the icon image runs verify time
 * again, and because the count arrives asynchronously the tests idle until the status text
 * changes. Other tests cover a stored app version ending the session, a holiday refusing clock-in,
 * and a stopped server leaving the tiles closed.
 */
package id.go.valdazo.epresence.attendance

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.*
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import java.time.LocalDate
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.*

/** The main screen's home tab: what it shows, verify time, its tiles, and their gates. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun homeShowsTheUserTheUnitAndTheMinutesWorkedOnEachVerify() {
        stub.server.clearClocks()
        // Both clocks use the first of the current month, so they count toward this month whatever
        // today's date is.
        val first = LocalDate.now().withDayOfMonth(1).toString()
        stub.server.addClock(NIP, first, "07:00:00", "in")
        // 07:00 to 15:00 is the 480 minutes expected below.
        stub.server.addClock(NIP, first, "15:00:00", "out")
        val main = stub.signIn()
        val home = home(main).binding!!
        val text = screen(main)
        assertTrue(text, text.contains("Hai, ") && text.contains("Budi Santoso") && text.contains("Jim Rohn") && text.contains("07:30 - 16:00"))
        // The change-shift tile is for shift units only.
        assertEquals(View.GONE, home.secondItem.root.visibility)
        idleUntil { home.statusText.text.contains("480") }
        assertEquals("Bulan ini anda telah bekerja 480 menit.", home.statusText.text.toString())
        // Under 6751 minutes the number shows in red.
        assertEquals(1, (home.statusText.text as Spanned).getSpans(0, 50, ForegroundColorSpan::class.java).size)
        // A second pair from 19:00 to 20:30 adds 90 minutes, so the total after verifying again is
        // 480 + 90 = 570.
        stub.server.addClock(NIP, first, "19:00:00", "in")
        stub.server.addClock(NIP, first, "20:30:00", "out")
        home.iconImage.performClick()
        idleUntil { home.statusText.text.contains("570") }
        assertEquals("Bulan ini anda telah bekerja 570 menit.", home.statusText.text.toString())
    }

    @Test
    fun aClockInLeftOpenCountsNothingOnceALaterDaysClockInComes() {
        stub.server.clearClocks()
        // On the 1st, yesterday falls in the last month, which counts nothing here either way.
        stub.server.addClock(NIP, LocalDate.now().minusDays(1).toString(), "07:00:00", "in")
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val main = stub.signIn()
        // Clock-in and clock-out run back to back, seconds apart, after yesterday's unmatched
        // clock-in.
        clockWithPhoto(openClock(main, R.id.fl_in))
        clockWithPhoto(openClock(main, R.id.fl_out))
        // The server now holds yesterday's open clock-in followed by today's pair.
        assertEquals(listOf("$NIP in", "$NIP in", "$NIP out"), stub.server.clocks())
        val home = home(main).binding!!
        // Clearing the text first makes the wait below see the new result, since the old text
        // already contains "menit".
        home.statusText.text = ""
        home.iconImage.performClick()
        idleUntil { home.statusText.text.contains("menit") }
        // Today's clock-in and clock-out, seconds apart, add no whole minute.
        assertEquals("Bulan ini anda telah bekerja 0 menit.", home.statusText.text.toString())
    }

    @Test
    fun homeTilesOpenTheirScreens() {
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val main = stub.signIn()
        val home = home(main).binding!!
        // Taps, then takes the next started activity from main, so each check reads the activity
        // its own tap started.
        fun opens(tap: () -> Unit): String { tap(); return shadowOf(main).nextStartedActivity.component!!.className }
        assertEquals(ClockInOutActivity::class.java.name, opens {
            home.firstItem.root.performClick()
            // The first tile asks for in or out in a dialog, and the out choice starts the clock
            // screen.
            dialog()!!.findViewById<View>(R.id.fl_out).performClick()
        })
        assertEquals(PresenceListActivity::class.java.name, opens { home.sixthItem.root.performClick() })
        assertEquals(ServiceActivity::class.java.name, opens { home.fifthItem.root.performClick() })
        assertEquals(VelletraActivity::class.java.name, opens { home.thirdItem.root.performClick() })
    }

    @Test
    fun afterAnAppUpgradeTheSessionEndsOnce() {
        val main = stub.signIn()
        // commit() writes synchronously, so the MainActivity built next reads 43 as the stored app
        // version.
        main.getSharedPreferences("versionCodePrefsFile", 0).edit().putInt("app_version", 43).commit()
        // A fresh MainActivity that finds this stored version opens login.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().let {
            assertEquals(LoginActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
        }
        assertFalse(Hawk.contains("user_key"))
    }

    @Test
    fun onAHolidayClockingInIsRefused() {
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        // Signs in with the stub's holiday flag set, and the home screen shows "Libur".
        val main = stub.signIn(holiday = true)
        val home = home(main)
        assertTrue(screen(main).contains("Libur"))
        home.binding!!.firstItem.root.performClick()
        dialog()!!.findViewById<View>(R.id.fl_in).performClick()
        assertEquals("Saat ini anda sedang berada pada hari libur kerja", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun withoutTheServerVerifyTimeFailsAndTheTilesStayClosed() {
        val login = logIn()
        // The server stops after login has finished, so the main screen's first requests fail.
        stub.server.stop()
        val home = shown<HomeFragment>(startedFrom(login)!!)
        // Both the price text and a toast carry a connection error that names the stub's local
        // address, and the test waits for both.
        idleUntil { home.binding!!.priceText.text.contains("127.0.0.1") && ShadowToast.getTextOfLatestToast()?.contains("127.0.0.1") == true }
        // Verify time failed too: its message shows, its spinner stops and no minutes show.
        assertFalse(home.iconRotator.isRunning)
        assertFalse(home.binding!!.statusText.text.contains("menit"))
        home.binding!!.firstItem.root.performClick()
        // With verify time failed, the clock tile answers with a connection toast.
        assertEquals("Tidak dapat terhubung ke server", ShadowToast.getTextOfLatestToast())
    }
}

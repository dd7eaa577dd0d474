/*
 * Runs clock-in and clock-out through the clock screen with a simulated device position and checks
 * the stub server's list of recorded clocks. Each test places the device, signs in and opens the
 * clock screen from the in or out choice; clockWithPhoto then takes the photo and confirms,
 * returning the screen that follows. Comparing the server's clocks before and after shows whether
 * anything was sent. The last entry reads as the NIP followed by "in" or "out".
 */
package id.go.valdazo.epresence.attendance

import android.view.View
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.screen
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.*

/** Clock in and clock out: photo, location, confirm; the radius and connection rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ClockTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun clockInWithAPhotoAtTheOfficeIsStored() {
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val clock = openClock(stub.signIn(), R.id.fl_in)
        assertTrue(screen(clock).contains("Kantor Diskominfo"))
        val done = clockWithPhoto(clock)!!
        assertTrue(screen(done).contains(done.getString(R.string.succPresenceIn)))
        assertEquals("$NIP in", stub.server.clocks().last())
    }

    @Test
    fun clockOutIsStoredAndRefreshesTheOfficeLocations() {
        stub.server.uploadImage("1", false) // sent without the photo, as on a Friday
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val clock = openClock(stub.signIn(), R.id.fl_out)
        // The office is renamed on the server only after the clock screen has opened, so the new
        // name can reach the stored user only through a refresh after clock-out.
        stub.server.moveOffice("1", "Kantor Baru")
        val done = clockWithPhoto(clock)!!
        assertTrue(screen(done).contains(done.getString(R.string.succPresenceOut)))
        assertEquals("$NIP out", stub.server.clocks().last())
        // The refresh runs after the success screen appears, so the test waits for it before
        // asserting.
        idleUntil { Hawk.get<UserResponse>("user_key").data!!.locations!![0]!!.info == "Kantor Baru" }
        assertEquals("Kantor Baru", Hawk.get<UserResponse>("user_key").data!!.locations!![0]!!.info)
    }

    @Test
    fun outsideTheRadiusTheClockCannotBeConfirmed() {
        // This point is about 0.013 degrees of latitude, roughly 1.5 km, from the office at
        // -6.99320 on the same longitude, far beyond the 0.15 km radius the screen states.
        deviceAt(-6.9800, 110.4203)
        val clock = openClock(stub.signIn(), R.id.fl_in)
        assertTrue(screen(clock).contains("radius maksimal adalah 0.15 KM"))
        val before = stub.server.clocks()
        // The photo is still taken, so only the distance keeps the confirm button disabled.
        clockWithPhoto(clock)
        assertFalse(clock.binding.btnPresence.isEnabled)
        assertEquals(before, stub.server.clocks())
    }

    @Test
    fun theServersRefusalIsShownAndNothingIsKept() {
        deviceAt(OFFICE_LAT + 0.0009, OFFICE_LNG) // 0.1 km away: inside the radius the screen was given
        val clock = openClock(stub.signIn(), R.id.fl_in)
        // Shrinking the server's radius after the screen has opened leaves the app's own check
        // passing at 0.1 km, while the server, now at 0.05 km, refuses.
        stub.server.radius("1", 0.05)
        val before = stub.server.clocks()
        clock.binding.ivPhoto.performClick()
        takePhoto(clock) { clock.photoPath }
        clock.binding.btnPresence.performClick()
        dialog()!!.findViewById<View>(R.id.action_button).performClick()
        idleUntil { dialogText().contains("di luar radius presensi") }
        assertTrue(dialogText(), dialogText().contains("di luar radius presensi"))
        assertEquals(before, stub.server.clocks())
        // After the refusal the clock screen stays open rather than finishing.
        assertFalse(clock.isFinishing)
    }

    @Test
    fun withoutAConnectionTheClockIsNotSent() {
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val clock = openClock(stub.signIn(), R.id.fl_in)
        // The network is cut after the screen has loaded, so only the sending step finds no
        // connection.
        networkOff()
        val before = stub.server.clocks()
        clockWithPhoto(clock)
        assertTrue(dialogText().contains(clock.getString(R.string.alert_no_connection_message)))
        assertEquals(before, stub.server.clocks())
    }
}

/*
 * Drives the account tab of a signed-in main screen against the stub server and checks what each
 * row starts, using Robolectric's record of started activities. account() signs in, switches the
 * bottom navigation to the account tab and keeps the main activity in the main field, which
 * opened() then reads. Each call to opened() takes the next recorded intent off the queue. The
 * refresh and logout rows both go through a confirm dialog before anything happens, and their
 * results are checked in the Hawk store under "user_key".
 */
package id.go.valdazo.epresence.attendance

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.ChangeLogsActivity
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.*
import id.go.valdazo.epresence.ui.fragment.epresence.AccountFragment
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.rename

/** The account tab: its rows, refreshing the personal data, logout; the change log; personal information. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class AccountTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Set only by account(), so a test must call account() before opened(), or the lateinit read
     * throws.
     */
    private lateinit var main: Activity

    private fun account(): AccountFragment {
        main = stub.signIn()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.accountFragment
        return shown(main)
    }

    /**
     * Each call consumes one recorded intent, so successive row clicks each read the activity
     * their own click started.
     */
    private fun opened() = shadowOf(main).nextStartedActivity

    @Test
    fun accountShowsTheUserAndItsRowsOpenTheirScreens() {
        val rows = account().binding!!
        assertTrue(screen(main).contains("Budi Santoso") && screen(main).contains(NIP))
        // The three rows are clicked in this order and each started class name is collected, so
        // the list compares against the expected screens in the same order.
        val screens = listOf(rows.itemFirst, rows.itemThird, rows.itemFifth).map {
            it.root.performClick()
            opened().component!!.className
        }
        assertEquals(listOf(FaceRecordActivity::class.java.name, PersonalInformationActivity::class.java.name,
            SupportCenterActivity::class.java.name), screens)
        rows.itemFourth.root.performClick()
        // The fourth row opens a market link for the app's package rather than an activity, so its
        // data string is checked instead of its component.
        assertEquals("market://details?id=id.go.valdazo.epresence", opened().dataString)
    }

    @Test
    fun updatingThePersonalDataLogsInAgainAndKeepsTheServersData() {
        val rows = account().binding!!
        // The stub renames the user on the server before the refresh, so the new name can reach
        // the Hawk copy only through the refresh itself.
        stub.server.rename(NIP, "Budi Santoso, S.Kom.")
        rows.itemSixth.root.performClick()
        dialog()!!.findViewById<View>(R.id.confirm_button).performClick()
        // The refresh finishes the main activity and starts a new one asynchronously, so the test
        // idles until it is finishing before reading the started intent.
        idleUntil { main.isFinishing }
        assertEquals(MainActivity::class.java.name, opened().component!!.className)
        assertEquals("Data diri berhasil diperbarui", ShadowToast.getTextOfLatestToast())
        assertEquals("Budi Santoso, S.Kom.", Hawk.get<UserResponse>("user_key").data!!.nama)
    }

    @Test
    fun withoutAConnectionThePersonalDataAndSessionStay() {
        val rows = account().binding!!
        networkOff()
        rows.itemSixth.root.performClick()
        dialog()!!.findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(dialogText().contains(main.getString(R.string.alert_error_message)))
        // The failed refresh must leave the stored session in place.
        assertTrue(Hawk.contains("user_key"))
    }

    @Test
    fun logoutOpensLoginAndEndsTheSession() {
        account().binding!!.itemSecond.root.performClick()
        dialog()!!.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(LoginActivity::class.java.name, opened().component!!.className)
        assertTrue(main.isFinishing)
        // Logout removes the stored user as well as opening login.
        assertTrue(!Hawk.contains("user_key"))
    }

    @Test
    fun theVersionOpensTheChangeLog() {
        account().binding!!.tvVersion.performClick()
        val log = startedFrom(main) as ChangeLogsActivity
        val list = log.binding.rvChangeLogs
        // The change log list holds 14 entries, and the text for version 14 must be on screen.
        assertEquals(14, list.adapter!!.itemCount)
        assertTrue(screen(log).contains(log.getString(R.string.global_list_changes_version_14)))
    }

    @Test
    fun personalInformationShowsTheUserAndTheOfficesOnTheMap() {
        account().binding!!.itemThird.root.performClick()
        val info = startedFrom(main) as PersonalInformationActivity
        val text = screen(info)
        // The text is passed as the assertion message, so a failure prints the whole screen.
        for (shown in listOf(NIP, "Pranata Komputer", "Dinas Komunikasi dan Informatika", "Kantor Diskominfo", "-6.99320, 110.42030"))
            assertTrue(text, text.contains(shown))
        // The first row of the office list; clickable() must find a tappable view inside it, and
        // !! fails the test if there is none.
        val row = info.binding.locationsList.getChildAt(0) as ViewGroup
        clickable(row)!!.performClick()
        val map: Intent = shadowOf(info).nextStartedActivity
        // Tapping the office opens a maps link built from the same coordinates, joined by a comma
        // without a space.
        assertEquals("http://maps.google.com/maps?q=loc:-6.99320,110.42030", map.dataString)
    }
}

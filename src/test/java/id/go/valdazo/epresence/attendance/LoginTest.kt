/*
 * Fills in and submits the login screen against the stub server, then checks the stored session
 * and what the screen keeps for next time. A successful login finishes the screen, starts
 * MainActivity and writes the user under "user_key" in Hawk. Refused and offline attempts leave
 * the screen open with a dialog whose text is checked.
 */
package id.go.valdazo.epresence.attendance

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login: the session it stores, remember-me, and the refusals. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun loginStoresTheSessionOpensMainAndRemembersTheNip() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.nip_edit_text).text = NIP
        login.findViewById<TextView>(R.id.password_edit_text).text = PASSWORD
        // Ticks remember-me, which is what makes the next login screen come up with the NIP filled
        // in.
        login.findViewById<CheckBox>(R.id.remember_me_check_box).performClick()
        login.findViewById<View>(R.id.login_button).performClick()
        // The login request completes asynchronously, so the test waits for the screen to finish.
        idleUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val user = Hawk.get<UserResponse>("user_key").data!!
        assertEquals("Budi Santoso" to NIP, user.nama to user.nip)
        // The password goes to the session store, not into the plain preferences file.
        assertEquals(PASSWORD, Hawk.get<String>("password"))
        assertNull(login.getSharedPreferences("loginPrefsFile", Context.MODE_PRIVATE).getString("password", null))
        // A second, fresh login screen must show the remembered NIP.
        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(NIP, next.findViewById<TextView>(R.id.nip_edit_text).text.toString())
    }

    @Test
    fun aRefusedLoginShowsTheServerMessageAndStaysLoggedOut() {
        // "salah" is a wrong password, so the server refuses with its own message.
        val wrong = logIn(NIP, "salah")
        assertTrue(dialogText().contains("NIP atau password salah"))
        assertFalse(wrong.isFinishing)
        // Dismissing the first dialog lets the next check read the dialog from the empty-password
        // attempt.
        dialog()!!.dismiss()
        // An empty password gets the required-fields message, and no session is stored by either
        // attempt.
        logIn(NIP, "")
        assertTrue(dialogText().contains("NIP dan password wajib diisi"))
        assertFalse(Hawk.contains("user_key"))
    }

    @Test
    fun withoutAConnectionNoLoginIsSent() {
        // With the network cut first, the screen stops at its connection check: it neither
        // finishes nor starts another activity.
        networkOff()
        val login = logIn(NIP, PASSWORD)
        assertTrue(dialogText().contains(login.getString(R.string.alert_no_connection_message)))
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}

/*
 * Checks where the splash screen leads: to the privacy policy on a first start, to login once the
 * policy was accepted, and to the main screen when a session exists. splashLeadsTo builds the
 * splash, waits until it finishes and returns the screen it started. The second test writes the
 * policy preference itself, so its splash goes straight past the policy.
 */
package id.go.valdazo.epresence.attendance

import android.app.Activity
import android.content.Context
import android.view.View
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Start (splash routing) and accepting the privacy policy. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val stub = StubServerRule()

    private fun splashLeadsTo(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // startedFrom is read only after the splash finishes, when the screen it chose has been
        // started.
        idleUntil { splash.isFinishing }
        return startedFrom(splash)!!
    }

    @Test
    fun firstStartShowsThePolicyAndAcceptingItOpensLogin() {
        val policy = splashLeadsTo() as PrivacyPolicyActivity
        policy.findViewById<View>(R.id.button).performClick()
        assertTrue(dialogText().contains(policy.getString(R.string.in_privacy_policy)))
        // Confirming the dialog finishes the policy screen and opens login. The acceptance
        // persists, as the second splash start below shows.
        dialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertTrue(policy.isFinishing)
        assertEquals(LoginActivity::class.java, startedFrom(policy)!!.javaClass)
        // The next start goes past the policy.
        assertEquals(LoginActivity::class.java, splashLeadsTo().javaClass)
    }

    @Test
    fun aStartWithASessionOpensTheMainScreen() {
        // Marks the policy as shown so the splash skips it; signIn then leaves a logged-in session
        // behind.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("privacy_policy_shown", true).apply()
        stub.signIn()
        assertEquals(MainActivity::class.java, splashLeadsTo().javaClass)
    }
}

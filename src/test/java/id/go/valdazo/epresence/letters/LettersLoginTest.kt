/*
 * Checks that opening the letters host logs in with what loggedIn saved and builds its tabs from
 * the user. There is no drafts tab for a user without a letters position, and there are no tabs at
 * all when the saved login is missing or refused.
 */
package id.go.valdazo.epresence.letters

import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Letters: the letters login with the app's saved login, and the tabs it opens. */
@RunWith(RobolectricTestRunner::class)
class LettersLoginTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun `the saved login logs in to letters and opens drafts, inbox and archive`() {
        val host = lettersShowing(STAFF, "Kotak Masuk")
        assertEquals(listOf("Konsep", "Kotak Masuk", "Arsip"), tabs(host))
        // loggedIn clears Hawk and never writes user_keyeletter, so the key's presence comes from
        // the letters login itself.
        assertTrue(Hawk.contains("user_keyeletter"))
    }

    @Test
    fun `without a letters position there is no drafts tab`() {
        val host = lettersShowing(NURSE, "Kotak Masuk")
        assertEquals(listOf("Kotak Masuk", "Arsip"), tabs(host))
    }

    @Test
    fun `a missing or refused saved login is said and opens no tabs`() {
        val empty = openLetters()
        assertEquals("Username dan password kosong!!", toastText())
        assertEquals(emptyList<String>(), tabs(empty))
        loggedIn(STAFF)
        // Only the password is overwritten, so the nip and user stay saved but the server refuses
        // the login.
        Hawk.put("password", "lama")
        val refused = openLetters()
        idleUntil { toastText() == "Status dari server tidak sukses!!" }
        assertEquals("Status dari server tidak sukses!!", toastText())
        assertEquals(emptyList<String>(), tabs(refused))
    }
}

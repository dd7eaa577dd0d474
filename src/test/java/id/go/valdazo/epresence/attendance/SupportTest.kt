/*
 * Checks the support center's three contact buttons after a login. The chat link carries a
 * prefilled text naming the logged-in user, the second button opens the maps package, and the
 * third opens the FAQ screen. The FAQ's web view must load the configured URL, and that URL must
 * answer with a non-blank body.
 */
package id.go.valdazo.epresence.attendance

import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.epresence.*
import java.net.URL
import network.ServerConfig
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The support center (chat, map, FAQ) and the FAQ page. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun supportOpensAChatAboutTheUserTheMapAndTheFaq() {
        // Only a login is needed: the user's name, NIP and unit in the chat text below come from
        // that session.
        logIn()
        val support = Robolectric.buildActivity(SupportCenterActivity::class.java).setup().get()
        support.binding.wa.btnContactType.performClick()
        // The chat intent's data is a URI whose "text" query parameter holds the prefilled
        // message.
        val chat = shadowOf(support).nextStartedActivity.data!!.getQueryParameter("text")!!
        assertTrue(chat, chat.contains("Saya Budi Santoso dengan NIP $NIP dari Dinas Komunikasi dan Informatika"))
        support.binding.email.btnContactType.performClick()
        assertEquals("com.google.android.apps.maps", shadowOf(support).nextStartedActivity.`package`)
        support.binding.ticket.btnContactType.performClick()
        val faq = startedFrom(support) as FaqActivity
        val web = faq.binding.webView
        assertEquals(ServerConfig.faqUrl, shadowOf(web).lastLoadedUrl)
        // readText fetches the URL over the network, so this line needs the FAQ address to be
        // reachable.
        assertTrue(URL(ServerConfig.faqUrl).readText().isNotBlank())
    }
}

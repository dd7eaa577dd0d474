/*
 * Walks the head of unit's disposition of letter 8. It goes from the letter's process page to the
 * subordinate chooser, then to the actions screen where an action and a note are given, and
 * finally the send. attend() makes those choices on a loaded chooser, and chooser() builds the
 * chooser directly from the letter and history ids. Outcomes are read from the stub server's steps
 * for letter 8; processed() makes the server refuse a send.
 */
package id.go.valdazo.epresence.letters

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stub.processed
import stub.steps

/** Letters: disposing an incoming letter to subordinates with actions and a note. */
@RunWith(RobolectricTestRunner::class)
class DispositionTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun `the head disposes a letter to a subordinate with an action and a note`() {
        // The host must show its drafts tab before the inbox tab is tapped.
        val host = lettersShowing(HEAD, "Konsep")
        tap(host, "Kotak Masuk")
        idleUntil { "Ditelaah : Permintaan data kunjungan pasien" in screen(host) }
        tap(host, "Ditelaah : Permintaan data kunjungan pasien")
        val detail = startedFrom(host)!!
        idleUntil { "Data tersedia di aplikasi, dapat dikirim minggu ini" in screen(detail) }
        tap(detail, "Proses Surat")
        val page = startedFrom(detail)!!
        // The disposition item is chosen by its id on the process page.
        choose(page, R.id.action_disposisi)
        val chooser = startedFrom(page)!!
        idleUntil { "Budi Santoso" in screen(chooser) }
        val actions = attend(chooser)
        tap(actions, "Kirim")
        idleUntil { "Disposisi berhasil dikirim." in dialogText() }
        // The recorded step is sender>recipient, then "Disposisi:", the note, and the chosen
        // action in brackets.
        assertEquals("$HEAD>$STAFF Disposisi: Siapkan data kunjungan (Untuk dihadiri)", stub.server.steps("8").last())
    }

    /** Chooses Budi Santoso, then "Untuk dihadiri" with a note; returns the actions screen. */
    private fun attend(chooser: Activity): Activity {
        tap(chooser, "Budi Santoso")
        tap(chooser, "Selanjutnya")
        val actions = startedFrom(chooser)!!
        idleUntil { "Untuk dihadiri" in screen(actions) }
        tap(actions, "Untuk dihadiri")
        actions.findViewById<EditText>(R.id.et_lainnya).setText("Siapkan data kunjungan")
        return actions
    }

    /** The head of unit's disposition chooser for letter 8, its subordinates loaded. */
    private fun chooser(): DisposisiActivity {
        loggedIn(HEAD)
        // The letters host is opened as the head and loaded first. The chooser is then built with
        // extras id_surat 8 and id_histori 83 instead of being reached through the inbox.
        openLetters().also { host -> idleUntil { "Konsep" in screen(host) } }
        val intent = Intent(RuntimeEnvironment.getApplication(), DisposisiActivity::class.java)
            .putExtra("id_surat", "8").putExtra("id_histori", "83")
        val chooser = Robolectric.buildActivity(DisposisiActivity::class.java, intent).setup().get()
        idleUntil { "Budi Santoso" in screen(chooser) }
        return chooser
    }

    @Test
    fun `a disposition wants someone chosen, then an action and a note`() {
        val chooser = chooser()
        tap(chooser, "Selanjutnya")
        // With nobody chosen, "Selanjutnya" shows a dialog instead of starting the actions screen.
        assertTrue(dialogText(), "Belum ada yang dipilih" in dialogText())
        dialog()!!.dismiss()
        tap(chooser, "Budi Santoso")
        tap(chooser, "Selanjutnya")
        val actions = startedFrom(chooser)!!
        idleUntil { "Untuk dihadiri" in screen(actions) }
        // A note is given but no action is chosen, so the send below must be refused.
        actions.findViewById<EditText>(R.id.et_lainnya).setText("Siapkan data kunjungan")
        tap(actions, "Kirim")
        assertTrue(dialogText(), "Pilih minimal satu tindakan dan isi pesan disposisi." in dialogText())
        // Letter 8 is expected to still have three steps, none added by the refused send.
        assertEquals(3, stub.server.steps("8").size)
    }

    @Test
    fun `a refused disposition sent again shows its message once, and no loading is left over`() {
        val chooser = chooser()
        val actions = attend(chooser)
        // Marks history 83 of letter 8 as already processed, so the server refuses the send that
        // follows.
        stub.server.processed("8", "83")
        tap(actions, "Kirim")
        idleUntil { "Permintaan gagal diproses. Silakan coba lagi." in dialogText() }
        dialog()!!.dismiss()
        // A second send after dismissing must again end in the failure message.
        tap(actions, "Kirim")
        idleUntil { "Permintaan gagal diproses. Silakan coba lagi." in dialogText() }
        // Only dialogs still showing are counted: the one failure dialog, with no second message
        // and no loading dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}

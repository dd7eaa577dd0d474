/*
 * Drives the business-trip screen end to end against the stub server. Each test signs in at the
 * office coordinates, opens the trip screen, attaches a picked photo, fills the trip's own fields
 * and confirms. It then checks the line the stub server records for the trip, or the button state.
 * openService prepares the screen and submit finishes it through the confirmation dialog, and
 * tests call them in that order. The stub's trip state is set before openService, because the
 * label the screen waits for, "Mulai" or "Selesai", depends on it.
 */
package id.go.valdazo.epresence.attendance

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.*
import java.io.File
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.*

/** Business travel (service): starting a trip from home, and ending it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp", shadows = [FileImageDecoder::class])
class ServiceTest {
    // JUnit builds a new test instance for each test, so each test gets its own rule and stub
    // server. signIn and every stub.server call below go to this one.
    @get:Rule val stub = StubServerRule()

    /** From home, or as a caller opens an external trip ("service": "external"). */
    private fun openService(label: String, external: Boolean = false): ServiceActivity {
        // The fix is set before signing in because the screens listen from their start. refreshFix
        // sends it again once the trip screen is listening.
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val main = stub.signIn()
        // An external trip is built directly from an intent with the "service" extra, bypassing
        // home. Otherwise the fifth home item is tapped and the screen it started is taken.
        val service = if (external) Robolectric.buildActivity(ServiceActivity::class.java, Intent(main, ServiceActivity::class.java).putExtra("service", "external")).setup().get()
            else startedFrom(main.also { home(it).binding!!.fifthItem.root.performClick() }) as ServiceActivity
        // Waiting for the label shows that the screen has read today's trip state before anything
        // is tapped.
        idleUntil { service.binding.primaryButton.text == label }
        refreshFix()
        // The photo comes from the picker, not the camera: the icon tap starts an activity for
        // result, which pickPhoto answers with a JPEG file.
        service.binding.iconImage.performClick()
        pickPhoto(service)
        return service
    }

    private fun submit(service: ServiceActivity): SuccessfulPresenceActivity {
        // A disabled button takes no tap, so this assert makes a missing field fail here, not as a
        // timeout in the wait below.
        assertTrue(service.binding.primaryButton.isEnabled)
        service.binding.primaryButton.performClick()
        dialog()!!.findViewById<View>(R.id.action_button).performClick()
        // The screen finishes only after the confirmed submit, and startedFrom then yields the
        // screen it opened.
        idleUntil { service.isFinishing }
        return startedFrom(service) as SuccessfulPresenceActivity
    }

    @Test
    fun aStartedTripIsStoredAndHomeShowsIt() {
        stub.server.clearServices() // no trip today
        // With no trip stored, the screen offers to start one ("Mulai").
        val service = openService("Mulai")
        assertTrue(screen(service).contains("Berada di kawasan Dalam Daerah"))
        service.binding.titleInput.setText("Rapat koordinasi")
        service.binding.coverImage.performClick()
        dialog()!!.findViewById<View>(R.id.btn_upload_file).performClick()
        val proof = File(service.cacheDir, "surat-tugas.pdf").apply { writeText("%PDF-1.4") }
        shadowOf(service).receiveResult(shadowOf(service).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(proof)))
        val done = submit(service)
        assertTrue(screen(done).contains("Mulai"))
        // The stub records the trip as one line: NIP, "dd", "in", the title, and a stored path
        // ending in .pdf. The last line is also the assert's message, so a mismatch shows what was
        // recorded.
        assertTrue(stub.server.services().last(), stub.server.services().last().matches(Regex("$NIP dd in Rapat koordinasi unit/files/.*\\.pdf")))
        // A fresh main screen reads the started trip: the first home item turns invisible and the
        // date shows.
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get()).binding!!
        idleUntil { home.firstItem.root.visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, home.dateText.visibility)
    }

    @Test
    fun aTripStartedTodayCanOnlyBeEnded() {
        // A trip already started today makes the label "Selesai" and hides the title field.
        stub.server.startTrip(NIP)
        val service = openService("Selesai")
        assertEquals(View.GONE, service.binding.titleInput.visibility)
        submit(service)
        // An ended trip has an empty title, hence the two spaces between "out" and the file path.
        assertTrue(stub.server.services().last().startsWith("$NIP dd out  unit/files/"))
    }

    @Test
    fun anExternalTripTakesTheTypedNoteWhichTheFullNoteEditorOpensWith() {
        stub.server.clearServices()
        val service = openService("Mulai", external = true)
        // The 100-character note typed into the field must come back unchanged as the message of
        // the dialog that tapping the field opens.
        val note = "a".repeat(100)
        service.binding.bodyInput.setText(note)
        service.binding.bodyInput.performClick()
        assertEquals(note, dialog()!!.findViewById<TextView>(R.id.message).text.toString())
        dialog()!!.dismiss()
        service.binding.titleInput.setText("Rapat koordinasi")
        // The external trip is recorded with "dl" where the home trip had "dd".
        service.binding.bodyInput.setText("Bersama dinas provinsi")
        submit(service)
        assertTrue(stub.server.services().last().startsWith("$NIP dl in Rapat koordinasi"))
    }

    @Test
    fun theProofChooserCancelsAndARemovedPhotoIsNotSubmitted() {
        stub.server.clearServices()
        val service = openService("Mulai")
        service.binding.coverImage.performClick()
        // Cancel closes the proof chooser without starting anything, so no dialog is left.
        dialog()!!.findViewById<View>(R.id.tv_cancel).performClick()
        assertNull(dialog())
        service.binding.titleInput.setText("Rapat koordinasi")
        assertTrue(service.binding.primaryButton.isEnabled)
        // Removing the photo disables the button again even though the title stays filled.
        service.binding.closeImage.performClick()
        assertFalse(service.binding.primaryButton.isEnabled)
    }
}

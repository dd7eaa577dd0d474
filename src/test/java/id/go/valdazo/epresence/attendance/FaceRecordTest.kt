/*
 * Checks the face-record gate for a user the stub serves without a recorded face, and the
 * recording screen that clears it. The first test taps clock-in from the home tile and expects a
 * face-record alert with no activity started. The second opens face recording from the account
 * tab, takes a photo, saves it, and checks both the stub server and the stored session.
 */
package id.go.valdazo.epresence.attendance

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity
import id.go.valdazo.epresence.ui.fragment.epresence.AccountFragment
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.face

/** Face record: a user without one is sent to record it before clocking in; recording it. */
@RunWith(RobolectricTestRunner::class)
class FaceRecordTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun withoutAFaceRecordClockingInAsksForOne() {
        deviceAt(-6.98251, 110.40911)
        val main = stub.signIn(NURSE)
        home(main).binding!!.firstItem.root.performClick()
        dialog()!!.findViewById<View>(R.id.fl_in).performClick()
        assertTrue(dialogText().contains(main.getString(R.string.alert_face_record_message)))
        // Nothing starts, so the clock screen is never reached without a face record.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aRecordedFaceIsStoredAndTheSessionRenewed() {
        deviceAt(-6.98251, 110.40911)
        val main = stub.signIn(NURSE)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.accountFragment
        shown<AccountFragment>(main).binding!!.itemFirst.root.performClick()
        val face = startedFrom(main) as FaceRecordActivity
        // The save button stays disabled until a photo is taken.
        assertTrue(!face.binding.btnRecordFace.isEnabled)
        face.binding.faceImage.performClick()
        // takePhoto is given the activity's camera file, so the photo lands where the screen reads
        // it.
        takePhoto(face) { face.cameraFile }
        face.binding.btnRecordFace.performClick()
        // Saving runs asynchronously and ends by finishing the screen, so the test waits for that
        // before checking results.
        idleUntil { face.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(face).nextStartedActivity.component!!.className)
        assertEquals("Rekam wajah berhasil disimpan", ShadowToast.getTextOfLatestToast())
        // The server keeps the saved face under a file path named after the user's NIP.
        assertTrue(stub.server.face(NURSE)!!.endsWith("/unit/files/face_$NURSE.jpg"))
        // The renewed session in Hawk now marks the face as recorded.
        assertEquals(true, Hawk.get<UserResponse>("user_key").data!!.rekam)
    }
}

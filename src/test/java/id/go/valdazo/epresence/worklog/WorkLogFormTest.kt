/*
 * Fills and submits the work-log form as STAFF through the widgets a user touches. The date field
 * opens a DatePickerDialog and the time fields a TimePickerDialog. The job and duration fields
 * open a separate picker screen, and the row tapped there is handed back with returnResult. fill
 * chains these steps into a full entry from 08:00 to 09:30. The tests then check the submit
 * button's enabled state, the toasts, and the entries the stub server stored, read as "id date
 * start-end subjob status description".
 */
package id.go.valdazo.epresence.worklog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.letters.STAFF
import id.go.valdazo.epresence.letters.choose
import id.go.valdazo.epresence.letters.loggedIn
import id.go.valdazo.epresence.letters.returnResult
import id.go.valdazo.epresence.letters.tap
import id.go.valdazo.epresence.letters.tapInDialog
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.verifyWorklog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import stub.worklogs

/** Work log: adding an entry (date, job, duration, times, description), editing one, and the form's rules. */
@RunWith(RobolectricTestRunner::class)
class WorkLogFormTest {
    @get:Rule val stub = StubServerRule()

    private fun openForm(): AddUpdatePerformanceActivity {
        loggedIn(STAFF)
        val list = openList()
        idleUntil { "Pemeliharaan server aplikasi" in screen(list) }
        // The add button is clicked directly because tap finds views by their text.
        list.findViewById<View>(R.id.fab).performClick()
        return startedFrom(list) as AddUpdatePerformanceActivity
    }

    private fun AddUpdatePerformanceActivity.field(id: Int) = findViewById<EditText>(id)

    private fun AddUpdatePerformanceActivity.pickTime(field: Int, hour: Int, minute: Int) {
        // Clicking the field opens the time dialog, and updateTime followed by the positive button
        // acts as the user's pick, so the form's own handler for the set time runs.
        field(field).performClick()
        (dialog() as TimePickerDialog).apply { updateTime(hour, minute) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Picks a row on the list screen the field opens, and hands the choice back. */
    private fun AddUpdatePerformanceActivity.pickFrom(field: Int, row: String) {
        // The picker is its own screen, started for a result; the tapped row's result reaches the
        // form only when returnResult delivers it.
        field(field).performClick()
        val picker = startedFrom(this)!!
        idleUntil { row in screen(picker) }
        tap(picker, row)
        returnResult(this, picker)
    }

    /** Picks [day], a job and its duration, and 08:00 to 09:30. */
    private fun AddUpdatePerformanceActivity.fill(day: LocalDate) {
        // DatePickerDialog counts months from 0, so June (monthValue 6) is passed as 5.
        field(R.id.date_input).performClick()
        (dialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The job comes before the duration because the form refuses a duration while no job is
        // chosen, as the rules test shows.
        pickFrom(R.id.job_input, "Mengelola data dan arsip")
        pickFrom(R.id.duration_input, "45 menit")
        pickTime(R.id.start_input, 8, 0)
        pickTime(R.id.end_input, 9, 30)
    }

    @Test
    fun `adding an entry sends the picked job, duration, date, times and description`() {
        val form = openForm()
        // The expected date and stored line are built from this same value, so the test does not
        // depend on the day it runs.
        val day = LocalDate.now().minusDays(1)
        form.fill(day)
        // The field shows dd/MM/yyyy, for example 4 June 2025 as 04/06/2025, while the stored line
        // below carries $day in ISO form.
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), form.field(R.id.date_input).text.toString())
        assertEquals("Mengelola data dan arsip", form.field(R.id.job_input).text.toString())
        assertEquals("45 menit", form.field(R.id.duration_input).text.toString())
        // An empty description keeps the form from being sent.
        assertFalse(form.findViewById<View>(R.id.submit_button).isEnabled)
        form.field(R.id.description_input).setText("Rekap arsip surat")
        form.findViewById<View>(R.id.submit_button).performClick()
        tapInDialog("Ya")
        idleUntil { form.isFinishing }
        assertEquals("Kinerja harian berhasil ditambahkan", ShadowToast.getTextOfLatestToast())
        assertTrue(startedFrom(form) is PerformanceActivity)
        // The expected line follows worklogs' format: entry id, ISO date, start-end, job id,
        // status and the typed description.
        assertTrue(stub.server.worklogs(STAFF).toString(), "7 $day 08:00-09:30 202 1 Rekap arsip surat" in stub.server.worklogs(STAFF))
    }

    @Test
    fun `the form wants a job before a duration and an end not before the start`() {
        val form = openForm()
        // No job is chosen yet, so clicking the duration field only shows a toast.
        form.field(R.id.duration_input).performClick()
        assertEquals("Pilih nama pekerjaan terlebih dahulu", ShadowToast.getTextOfLatestToast())
        form.pickTime(R.id.start_input, 10, 0)
        form.pickTime(R.id.end_input, 9, 59)
        assertEquals("Waktu selesai tidak boleh kurang dari waktu mulai", ShadowToast.getTextOfLatestToast())
        assertEquals("", form.field(R.id.end_input).text.toString())
    }

    @Test
    fun `a refused end time or a new job takes back what made the form ready to send`() {
        val form = openForm()
        form.fill(LocalDate.now().minusDays(1))
        form.field(R.id.description_input).setText("Rekap arsip surat")
        val submit = form.findViewById<View>(R.id.submit_button)
        assertTrue(submit.isEnabled)
        // An end at 07:00 lies before the 08:00 start and is refused, which clears the end field
        // and disables submit; picking 09:30 again enables submit once more.
        form.pickTime(R.id.end_input, 7, 0)
        assertFalse(submit.isEnabled)
        form.pickTime(R.id.end_input, 9, 30)
        assertTrue(submit.isEnabled)
        // The durations are the job's: another job clears the one picked.
        form.pickFrom(R.id.job_input, "Mengikuti rapat koordinasi")
        assertEquals("", form.field(R.id.duration_input).text.toString())
        assertFalse(submit.isEnabled)
    }

    /** The waiting entry 5's edit form, opened from its detail's menu and loaded. */
    private fun editForm(): AddUpdatePerformanceActivity {
        loggedIn(STAFF)
        val list = openList()
        idleUntil { "Pemeliharaan server aplikasi" in screen(list) }
        tap(list, "Pemeliharaan server aplikasi")
        val detail = startedFrom(list)!!
        choose(detail, R.id.menu_edit)
        val form = startedFrom(detail) as AddUpdatePerformanceActivity
        // The edit form fills from the server, so a non-empty description is taken as the sign
        // that loading is done.
        idleUntil { form.field(R.id.description_input).text.isNotEmpty() }
        return form
    }

    @Test
    fun `editing a waiting entry loads it and saves the change`() {
        val form = editForm()
        // Entry 5 is stored as 2025-06-04, which the form shows as 04/06/2025.
        assertEquals("04/06/2025", form.field(R.id.date_input).text.toString())
        assertEquals("30 menit", form.field(R.id.duration_input).text.toString())
        form.field(R.id.description_input).setText("Pemeliharaan dan cadangan server")
        tap(form, "Simpan Perubahan")
        tapInDialog("Ya")
        idleUntil { form.isFinishing }
        assertEquals("Kinerja harian berhasil diubah", ShadowToast.getTextOfLatestToast())
        // Only the description changed: the id, date, times and job id stay those of entry 5.
        assertTrue("5 2025-06-04 08:00-08:30 301 1 Pemeliharaan dan cadangan server" in stub.server.worklogs(STAFF))
    }

    @Test
    fun `the job picker's search narrows the jobs and says when none match`() {
        val form = openForm()
        form.field(R.id.job_input).performClick()
        val picker = startedFrom(form)!!
        idleUntil { "Mengikuti rapat koordinasi" in screen(picker) }
        val search = picker.findViewById<EditText>(R.id.search_input)
        // The upper-case "RAPAT" still keeps "Mengikuti rapat koordinasi", so the search ignores
        // case.
        search.setText("RAPAT")
        idleUntil { "Mengelola data dan arsip" !in screen(picker) }
        assertTrue("Mengikuti rapat koordinasi" in screen(picker))
        assertFalse("Mengelola data dan arsip" in screen(picker))
        // No job contains "cuti", so the list empties and its empty view shows.
        search.setText("cuti")
        idleUntil { picker.findViewById<View>(R.id.empty_state).isShown }
        assertTrue(picker.findViewById<View>(R.id.empty_state).isShown)
    }

    @Test
    fun `saving an entry verified meanwhile shows the server's refusal`() {
        val form = editForm()
        // Entry 5's stored status is set to 2 after the form has loaded, so the form still offers
        // saving, and only the server's reply refuses it.
        stub.server.verifyWorklog("5")
        tap(form, "Simpan Perubahan")
        tapInDialog("Ya")
        idleUntil { "409" in dialogText() }
        assertTrue(dialogText(), "409" in dialogText())
        // The refusal keeps the form open.
        assertFalse(form.isFinishing)
    }
}

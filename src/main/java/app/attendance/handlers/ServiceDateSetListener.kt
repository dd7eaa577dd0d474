/*
 * Converts a date chosen in a DatePickerDialog into two strings: a dd/MM/yyyy form shown in the
 * form's input and a yyyy-MM-dd form stored for later use. Both strings are written into the
 * activity that the selector picks. Selector 0 stores the stored form in both pendingNote and
 * remark on a ServiceActivity. Any other selector stores it as workDate on an
 * AddUpdatePerformanceActivity and then refreshes the button state.
 */
package app.attendance.handlers

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The cast of activity depends on the selector. 0 needs a ServiceActivity and any other value an
 * AddUpdatePerformanceActivity. A mismatched pair throws ClassCastException.
 */
class ServiceDateSetListener(
    val activity: AppCompatActivity,
    val kind: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(dp: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when(kind){
            0 -> {
                val calendar = Calendar.getInstance()
                // set changes only year, month and day, so the time of day stays at the current
                // time. Neither format prints it. month arrives zero-based, as Calendar.set
                // expects.
                calendar.set(year, month, dayOfMonth)

                // Both formats use the default locale, so in some locales the digits may not be
                // ASCII.
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val bodyValue = sdf.format(calendar.time)

                (activity as ServiceActivity).apply {
                    formattedDate = bodyValue
                    pendingNote = dateFormat.format(calendar.time)

                    binding.bodyInput.setText(formattedDate)

                    // remark is read from pendingNote after that is assigned, so both hold the
                    // same yyyy-MM-dd string.
                    remark = pendingNote
                }
            }
            else -> {
                val calendar = Calendar.getInstance()
                calendar.set(year, month, dayOfMonth)

                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val displayDate = sdf.format(calendar.time)

                (activity as AddUpdatePerformanceActivity).apply {
                    displayedDate = displayDate
                    workDate = dateFormat.format(calendar.time)

                    binding.dateInput.setText(displayedDate)

                    // updateButtonState runs last, after displayedDate and workDate hold the new
                    // date.
                    updateButtonState()
                }
            }
        }
    }
}

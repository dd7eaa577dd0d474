/*
 * Stores a time chosen in a TimePickerDialog on AddUpdatePerformanceActivity as HH:mm text: kind 0
 * sets the start time and any other kind sets the end time. Both branches first write pickedTime
 * and then keep the end no earlier than the start, clearing the end when that order breaks. Each
 * path ends with updateButtonState, so the form's button reflects the new times.
 */
package app.performance.listener

import android.app.TimePickerDialog
import android.widget.TimePicker
import android.widget.Toast
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeSetListener(
    val activity: AddUpdatePerformanceActivity,
    val kind: Int
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        val act = activity
        when (kind) {
            0 -> {
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cal.set(Calendar.MINUTE, minute)
                // HH:mm gives zero-padded 24-hour text, so 9:05 becomes "09:05". This padding lets
                // the text comparison below follow clock order.
                act.pickedTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(cal.time)

                val value = act.pickedTime
                act.binding.startInput.setText(value)
                act.startTime = act.pickedTime
                // An end time already chosen before the new start is cleared (HH:mm compares as text).
                if (!act.endTime.isNullOrEmpty() && act.endTime!! < act.startTime!!) {
                    // For example, an end of "08:15" with a new start of "09:30" is cleared, while
                    // an end equal to the start is kept because the test is strict.
                    act.binding.endInput.setText(null)
                    act.endTime = ""
                }
                act.updateButtonState()
            }
            else -> {
                val startCal = Calendar.getInstance()
                startCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                startCal.set(Calendar.MINUTE, minute)
                act.pickedTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(startCal.time)

                // Validasi waktu selesai
                val startDate = Calendar.getInstance()
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                var valid = false
                try {
                    // Both times are parsed from HH:mm text onto the same base day, so only the
                    // time of day is compared. A null or empty startTime fails to parse, which
                    // leaves valid false and refuses any end time.
                    val startTime = sdf.parse(act.startTime.toString())
                    val endTime = sdf.parse(sdf.format(startCal.time))
                    startDate.setTime(startTime)
                    startCal.setTime(endTime)
                    // Equal times pass: with a start of 09:30, an end of 09:30 is kept and an end
                    // of 09:15 is refused.
                    valid = !startCal.before(startDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (valid) {
                    act.binding.endInput.setText(act.pickedTime)
                    act.endTime = act.pickedTime
                    act.updateButtonState()
                } else {
                    Toast.makeText(
                        act,
                        "Waktu selesai tidak boleh kurang dari waktu mulai",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The refused time stays in pickedTime, but the end field and endTime are
                    // cleared, so the button state is updated without an end time.
                    act.binding.endInput.setText(null)
                    act.endTime = ""
                    act.updateButtonState()
                }
            }
        }
    }
}

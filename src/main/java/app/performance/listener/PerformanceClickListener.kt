/*
 * Handles clicks on the AddUpdatePerformanceActivity form, with kind choosing the action. The
 * actions are opening a time or date picker, showing the send confirmation, reloading the entry,
 * hiding the loading indicator, or opening the duration list. Pickers hand the chosen value to
 * TimeSetListener or ServiceDateSetListener and a cancel to CancelListener. The confirmation
 * dialog hands the send to DialogButtonListener, whose kind follows isEdit. The listener keeps no
 * state of its own; it reads and writes only the activity.
 */
package app.performance.listener

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.attendance.handlers.ServiceDateSetListener
import app.ui.DismissOnClickListener
import app.util.WindowHelper
import app.utils.AppUtils
import id.go.valdazo.epresence.databinding.DialogConfirmBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.DurationListActivity
import java.util.Calendar

class PerformanceClickListener(
    val activity: AddUpdatePerformanceActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val act = activity
        when (kind) {
            // Opens the end-time picker, because TimeSetListener kind 1 takes its else branch,
            // which checks the picked time against the start time.
            0 -> {
                val cal = Calendar.getInstance()
                // The picker opens at the current time in 24-hour mode.
                TimePickerDialog(act, TimeSetListener(act, 1), cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE], true).apply {
                    setOnCancelListener(CancelListener(act, 2))
                    show()
                }
            }
            1 -> {
                val dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(act))
                val dialog = AlertDialog.Builder(act).apply {
                    setView(dialogBinding.root)
                }.create()

                // In update mode the action button updates the loaded entry through
                // DialogButtonListener kind 0; otherwise it submits a new one through kind 1.
                when (act.isEdit) {
                    true -> {
                        dialogBinding.titleText.text = act.getString(R.string.perf_confirm_update_title)
                        dialogBinding.messageText.text = act.getString(R.string.perf_confirm_update_message)
                        dialogBinding.actionButton.setOnClickListener(DialogButtonListener(act, dialog, 0))
                    }
                    else -> {
                        dialogBinding.titleText.text = act.getString(R.string.perf_confirm_create_title)
                        dialogBinding.messageText.text = act.getString(R.string.perf_confirm_create_message)
                        dialogBinding.actionButton.setOnClickListener(DialogButtonListener(act, dialog, 1))
                    }
                }

                val dismiss = act.getString(R.string.dialog_button_cancel)
                dialogBinding.dismissButton.text = dismiss
                dialogBinding.dismissButton.setOnClickListener(DismissOnClickListener(dialog, 5))

                val confirm = act.getString(R.string.dialog_button_confirm)
                dialogBinding.actionButton.text = confirm

                dialog.setCancelable(true)
                dialog.show()
                // The window background is made transparent so that only the inflated layout's own
                // background shows, not the default dialog frame.
                val w = dialog.window
                if (w != null) {
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT, w)
                }
            }
            2 -> act.loadPerformance()
            3 -> AppUtils.hideLoading()
            4 -> {
                val cal = Calendar.getInstance()
                // MONTH is zero-based, as the picker expects.
                DatePickerDialog(
                    act,
                    ServiceDateSetListener(act, 1),
                    cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]
                ).apply {
                    setOnCancelListener(CancelListener(act, 1))
                    // Setting maxDate to the current moment means dates after today cannot be
                    // picked; the picked date goes to ServiceDateSetListener kind 1.
                    datePicker.maxDate = System.currentTimeMillis()
                    show()
                }
            }
            5 -> {
                // jobId holds the chosen job id and is sent as "key". A new entry needs a
                // job picked first, while update mode already has one loaded.
                when (act.isEdit) {
                    true -> {
                        val intent = Intent(act, DurationListActivity::class.java)
                        intent.putExtra("key", act.jobId)
                        // The chosen duration comes back through the callback registered for
                        // durationLauncher, not through this listener.
                        act.durationLauncher.launch(intent)
                    }
                    else -> if (act.jobId.isEmpty()) {
                        Toast.makeText(act, "Pilih nama pekerjaan terlebih dahulu", Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(act, DurationListActivity::class.java)
                        intent.putExtra("key", act.jobId)
                        act.durationLauncher.launch(intent)
                    }
                }
            }
            else -> {
                // The default kind opens the start-time picker. TimeSetListener kind 0 stores the
                // start time and clears an end time that is now earlier.
                val cal = Calendar.getInstance()
                TimePickerDialog(act, TimeSetListener(act, 0), cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE], true).apply {
                    setOnCancelListener(CancelListener(act, 0))
                    show()
                }
            }
        }
    }
}

/*
 * Reacts to Resource states for AddUpdatePerformanceActivity, with kind choosing which stream it
 * serves. Kinds 0 and 1 follow a send. On loading they show the progress indicator, on success
 * they show a toast and return to PerformanceActivity, and on error they show a dialog with the
 * server message. The two kinds differ only in the toast text and the number given to
 * DismissOnClickListener. Any other kind follows the loading of an existing entry: it switches
 * between the loading, form and error layouts and fills the form and the activity fields from the
 * response. A null state is ignored in every kind.
 */
package app.performance.listener

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import android.widget.Toast
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.ui.DismissOnClickListener
import app.util.WindowHelper
import app.utils.AppUtils
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.DetailPerformanceResponse
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import java.text.SimpleDateFormat

class PerformanceStateObserver(
    val activity: AddUpdatePerformanceActivity,
    val kind: Int
) : (Any?) -> Any {

    /**
     * The value is cast to Resource, so a non-null value of another type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any {
        val state = o as Resource<*>?
        when (kind) {
            0 -> {
                if (state != null) {
                    when (state) {
                        is LoadingState -> {
                            AppUtils.showLoading(activity)
                        }
                        is ApiSuccess -> {
                            AppUtils.hideLoading()
                            Toast.makeText(activity, "Kinerja harian berhasil ditambahkan", Toast.LENGTH_SHORT).show()
                            val intent = Intent(activity, PerformanceActivity::class.java)
                            // An existing list screen in the task is brought back with the
                            // screens above it closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                            // With FLAG_ACTIVITY_CLEAR_TOP, an existing list screen below would
                            // already close this form. finish also closes it when no list screen
                            // was in the task and a new one was started on top of it.
                            activity.finish()
                        }
                        is ApiError -> {
                            AppUtils.hideLoading()

                            // The error dialog uses its own inflated layout and is built on the
                            // context of the activity's layout inflater.
                            val dialogBinding =
                                LayoutAlertDialogBinding.inflate(activity.getLayoutInflater())
                            val builder =
                                AlertDialog.Builder(activity.getLayoutInflater().getContext())

                            builder.setView(dialogBinding.root)

                            val dialog = builder.create()

                            dialogBinding.image.setImageResource(R.drawable.ic_dialog_error)
                            val msg = state.message
                            dialogBinding.message.setText(msg)

                            val btnText = activity.getString(R.string.error_dialog_close)
                            dialogBinding.button.setText(btnText)
                            dialogBinding.button.setOnClickListener(DismissOnClickListener(dialog, 13))

                            // Being cancelable, the dialog closes on back press or an outside tap
                            // as well as through its button.
                            dialog.setCancelable(true)
                            dialog.show()

                            val win = dialog.getWindow()
                            if (win != null) {
                                // A transparent window background leaves only the inflated
                                // layout's own background visible.
                                WindowHelper.setBackgroundColor(Color.TRANSPARENT, win)
                            }
                        }
                    }
                }
            }
            1 -> {
                if (state != null) {
                    when (state) {
                        is LoadingState -> {
                            AppUtils.showLoading(activity)
                        }
                        is ApiSuccess -> {
                            AppUtils.hideLoading()
                            Toast.makeText(activity, "Kinerja harian berhasil diubah", Toast.LENGTH_SHORT).show()
                            val intent = Intent(activity, PerformanceActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                        is ApiError -> {
                            AppUtils.hideLoading()

                            val dialogBinding = LayoutAlertDialogBinding.inflate(
                                activity.getLayoutInflater()
                            )
                            val builder = AlertDialog.Builder(
                                activity.getLayoutInflater().getContext()
                            )
                            builder.setView(dialogBinding.root)
                            val dialog = builder.create()

                            dialogBinding.image.setImageResource(R.drawable.ic_dialog_error)

                            val msg = state.message
                            dialogBinding.message.setText(msg)

                            val btnText = activity.getString(R.string.error_dialog_close)
                            dialogBinding.button.setText(btnText)
                            dialogBinding.button.setOnClickListener(DismissOnClickListener(dialog, 14))

                            dialog.setCancelable(true)
                            dialog.show()
                            val win = dialog.getWindow()
                            if (win != null) {
                                WindowHelper.setBackgroundColor(Color.TRANSPARENT, win)
                            }
                        }
                    }
                }
            }
            else -> {
                if (state != null) {
                    when (state) {
                        is LoadingState -> {
                            // formLayout is hidden while loading and on error, and shown
                            // on success.
                            activity.setLoading(true)
                            activity.setErrorVisible(false)
                            activity.binding.formLayout.setVisibility(View.GONE)
                        }
                        is ApiSuccess -> {
                            activity.setLoading(false)
                            activity.setErrorVisible(false)
                            activity.binding.formLayout.setVisibility(View.VISIBLE)

                            val b = activity.binding
                            // The success data is cast to DetailPerformanceResponse. status is
                            // compared as the text "true", and any other value leaves the form
                            // visible but unfilled.
                            val body = state.data as DetailPerformanceResponse
                            if (body.status == "true") {
                                // performance may be null, so each field is read with ?. and the
                                // String fields below become the text "null" when missing.
                                // startTime, endTime and description keep a real null.
                                val performance = body.data

                                val rawDate = performance?.tglKinerja
                                // workDate keeps the raw yyyy-MM-dd text because that is what
                                // DialogButtonListener sends. Only the field shows dd/MM/yyyy.
                                activity.workDate = rawDate
                                val dateText = rawDate.toString()

                                // Format tanggal: dd/MM/yyyy
                                val originalFormat = SimpleDateFormat("yyyy-MM-dd")
                                // The stored year-month-day text is parsed, then written again day
                                // first with slashes and a four-digit year for the date field.
                                val parsedDate = originalFormat.parse(dateText)
                                val newFormat = SimpleDateFormat("dd/MM/yyyy")
                                val formattedDate = String.format(newFormat.format(parsedDate), dateText)

                                // durationId, startTime, endTime, description and workDate are the
                                // values DialogButtonListener sends in the update. jobId is what
                                // PerformanceClickListener passes to the duration list, so the
                                // update list opens for the loaded job.
                                activity.jobId = performance?.idpekerjaan.toString()
                                activity.jobName = performance?.namaPekerjaan.toString()
                                activity.durationId = performance?.idsubpekerjaan.toString()
                                activity.duration = performance?.standarWaktu.toString()
                                activity.startTime = performance?.jamMulai
                                activity.endTime = performance?.jamSelesai
                                activity.description = performance?.uraianPekerjaan

                                b.descriptionInput.setText(activity.description)

                                val dateInput = b.dateInput
                                dateInput.setText(formattedDate)
                                // Disabling the field stops the user from changing the loaded
                                // date, so an update keeps it.
                                dateInput.setEnabled(false)

                                b.jobInput.setText(activity.jobName)
                                // Only the field shows the unit, and activity.duration keeps the
                                // bare value, e.g. "30" is shown as "30 menit".
                                b.durationInput.setText(
                                    activity.duration + " menit"
                                )
                                b.startInput.setText(activity.startTime)
                                b.endInput.setText(activity.endTime)
                            }
                        }
                        is ApiError -> {
                            activity.setLoading(false)
                            // On error the errorLayout becomes visible, and the message goes into the
                            // errorMessage view of errorLayout.
                            activity.setErrorVisible(true)
                            activity.binding.formLayout.setVisibility(View.GONE)
                            activity.binding.errorLayout.errorMessage.setText(
                                state.message
                            )
                        }
                    }
                }
            }
        }
        // Unit satisfies the declared Any return type of the (Any?) -> Any signature.
        return Unit
    }
}

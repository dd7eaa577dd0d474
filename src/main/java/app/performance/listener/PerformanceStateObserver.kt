package app.performance.listener

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.ui.DismissOnClickListener
import app.util.WindowHelper
import app.utils.AppUtils
import binding.ActivityBinding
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
     * kind 0 handles a new-entry submission, kind 1 an update, and any other kind the loaded
     * detail to edit. A null state is ignored, and the result is always Unit.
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
                            activity.finish()
                        }
                        is ApiError -> {
                            AppUtils.hideLoading()

                            // The server message is shown in a cancelable dialog.
                            val dialogBinding =
                                ActivityBinding.inflate(activity.getLayoutInflater())
                            val builder =
                                AlertDialog.Builder(activity.getLayoutInflater().getContext())

                            builder.setView(dialogBinding.rootLayout)

                            val dialog = builder.create()

                            dialogBinding.iconImage.setImageResource(R.drawable.ic_dialog_error)
                            val msg = state.message
                            dialogBinding.messageText.setText(msg)

                            val btnText = activity.getString(R.string.error_dialog_close)
                            dialogBinding.actionButton.setText(btnText)
                            dialogBinding.actionButton.setOnClickListener(DismissOnClickListener(dialog, 13))

                            dialog.setCancelable(true)
                            dialog.show()

                            val win = dialog.getWindow()
                            if (win != null) {
                                WindowHelper.setBackgroundColor(0, win)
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

                            val dialogBinding = ActivityBinding.inflate(
                                activity.getLayoutInflater()
                            )
                            val builder = AlertDialog.Builder(
                                activity.getLayoutInflater().getContext()
                            )
                            builder.setView(dialogBinding.rootLayout)
                            val dialog = builder.create()

                            dialogBinding.iconImage.setImageResource(R.drawable.ic_dialog_error)

                            val msg = state.message
                            dialogBinding.messageText.setText(msg)

                            val btnText = activity.getString(R.string.error_dialog_close)
                            dialogBinding.actionButton.setText(btnText)
                            dialogBinding.actionButton.setOnClickListener(DismissOnClickListener(dialog, 14))

                            dialog.setCancelable(true)
                            dialog.show()
                            val win = dialog.getWindow()
                            if (win != null) {
                                WindowHelper.setBackgroundColor(0, win)
                            }
                        }
                    }
                }
            }
            else -> {
                if (state != null) {
                    when (state) {
                        is LoadingState -> {
                            // bottomLeftCorner is hidden while loading and on error, and shown
                            // on success.
                            activity.setLoading(true)
                            activity.setActionsVisible(false)
                            activity.binding.bottomLeftCorner.setVisibility(View.GONE)
                        }
                        is ApiSuccess -> {
                            activity.setLoading(false)
                            activity.setActionsVisible(false)
                            activity.binding.bottomLeftCorner.setVisibility(View.VISIBLE)

                            val b = activity.binding
                            val body = state.data as DetailPerformanceResponse
                            // status is compared as the text "true". Any other value leaves the
                            // fields unfilled even though loading has ended.
                            if (body.status == "true") {
                                val performance = body.data

                                val rawDate = performance?.tglKinerja
                                // firstInput keeps the raw yyyy-MM-dd text because that is what
                                // DialogButtonListener sends. Only the field shows dd/MM/yyyy.
                                activity.firstInput = rawDate
                                val dateText = rawDate.toString()

                                // Format tanggal: dd/MM/yyyy
                                val originalFormat = SimpleDateFormat("yyyy-MM-dd")
                                val parsedDate = originalFormat.parse(dateText)
                                val newFormat = SimpleDateFormat("dd/MM/yyyy")
                                // The formatted text holds only digits and slashes and no format
                                // specifiers, so String.format returns it unchanged and dateText
                                // goes unused.
                                val formattedDate = String.format(newFormat.format(parsedDate), dateText)

                                // These fill the same fields ActivityResultHandler sets after a
                                // pick, so confirming sends the loaded job unless the user picks
                                // again.
                                activity.selectedDate = performance?.idpekerjaan.toString()
                                activity.selectedStart = performance?.namaPekerjaan.toString()
                                activity.selectedEnd = performance?.idsubpekerjaan.toString()
                                activity.selectedUnit = performance?.standarWaktu.toString()
                                activity.secondInput = performance?.jamMulai
                                activity.thirdInput = performance?.jamSelesai
                                activity.inputText = performance?.uraianPekerjaan

                                (b.topRightSize as EditText).setText(activity.inputText)

                                val topLeftEditText = b.topLeftSize as EditText
                                topLeftEditText.setText(formattedDate)
                                // The date field is disabled once an existing entry is loaded.
                                topLeftEditText.setEnabled(false)

                                (b.bottomRightSize as EditText).setText(activity.selectedStart)
                                (b.bottomLeftSize as EditText).setText(
                                    activity.selectedUnit + " menit"
                                )
                                b.rightEdge.setText(activity.secondInput)
                                b.topEdge.setText(activity.thirdInput)
                            }
                        }
                        is ApiError -> {
                            activity.setLoading(false)
                            // On error the actions become visible, and the message goes into the
                            // second view of bottomRightCorner.
                            activity.setActionsVisible(true)
                            activity.binding.bottomLeftCorner.setVisibility(View.GONE)
                            activity.binding.bottomRightCorner.second.setText(
                                state.message
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}

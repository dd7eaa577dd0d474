/*
 * Reacts to API results for the change-shift screen, taking each value as a Resource and always
 * returning Unit so it can serve as a one-argument callback. Kind 0 handles the shift list: on
 * success it fills the spinner with one label per shift and only then enables the submit button,
 * while loading and error results change nothing. Any other kind handles the submit result:
 * loading shows the shared loading overlay, and success or error hides it before either leaving
 * for MainActivity or showing a warning dialog. A null result is ignored by both kinds.
 */
package app.attendance.handlers

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.DefaultResponse
import id.go.valdazo.epresence.model.ShiftItem
import id.go.valdazo.epresence.model.ShiftResponse
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.ChangeShiftActivity
import app.ui.DismissOnClickListener
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.utils.AppUtils

class ChangeShiftResultHandler(
    private val activity: ChangeShiftActivity,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A value that is not a Resource makes this cast throw, while null passes through and is
        // skipped below.
        val result = p1 as Resource<*>?
        when (kind) {
            0 -> {
                if (result != null) {
                    when (result) {
                        is ApiSuccess -> {
                            // Cast the response to ShiftResponse
                            val response = result.data as ShiftResponse
                            // This requires data to be a non-null ArrayList of ShiftItem. The
                            // spinner entries keep this list's order, which
                            // ChangeShiftConfirmListener relies on when it indexes the same list
                            // by spinner position.
                            val shiftList = response.data as ArrayList<ShiftItem>

                            // Extract shift names into a list
                            val shiftNames = if (activity.employeeType == "blud") {
                                // For "blud" the label shown is namaShift while the confirm
                                // listener stores the id; for other types both the label and the
                                // stored value are the shift field.
                                ArrayList(shiftList.map { it.namaShift })
                            } else {
                                ArrayList(shiftList.map { it.shift })
                            }

                            // Create an adapter for the spinner
                            val adapter = ArrayAdapter(
                                activity,                        // Context
                                R.layout.spinner_item,      // Layout for each item
                                shiftNames                       // List of shift names
                            )

                            // Set the layout resource for the dropdown items
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

                            // Set the adapter to the spinner
                            activity.binding.spinnerShift.adapter = adapter
                            // The submit button is enabled only here, so a submit cannot start
                            // before the list has loaded successfully at least once.
                            activity.binding.btnSubmit.isEnabled = true

                        }
                        is ApiError -> {
                            // Handle the error case if necessary
                        }
                        is LoadingState -> {
                            // Show loading indicator if needed
                        }
                    }
                }
            }
            else -> {
                if (result != null) {
                    when (result) {
                        is ApiSuccess -> {
                            // This closes the overlay opened by the LoadingState branch below.
                            AppUtils.hideLoading()

                            val response = result.data as DefaultResponse

                            // The status is compared with true, so a false or null status counts
                            // as a failure and shows the response message in a warning dialog.
                            if (response.status == true) {
                                Toast.makeText(activity, response.message , Toast.LENGTH_SHORT).show()

                                val intent = Intent(activity, MainActivity::class.java)
                                // With CLEAR_TOP, if a MainActivity is already in the task, the
                                // activities above it are removed. finish() then closes this
                                // screen in either case.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                activity.startActivity(intent)
                                activity.finish()
                                return Unit
                            } else {
                                val dialogBinding =
                                    LayoutAlertDialogBinding.inflate(activity.layoutInflater)

                                val builder: AlertDialog.Builder =
                                    AlertDialog.Builder(activity. layoutInflater.context)
                                builder.setView(dialogBinding.root)

                                val dialog = builder.create()

                                dialogBinding.image.setImageResource(R.drawable.ic_warning)
                                dialogBinding.message.text = response.message
                                val buttonText: String = activity.getString(R.string.text_ok)
                                dialogBinding.button.text = buttonText
                                dialogBinding.button.setOnClickListener(DismissOnClickListener(dialog,2))

                                dialog.setCancelable(true)
                                dialog.show()

                                val window = dialog.window
                                if (window == null) {
                                    return Unit
                                }
                                // This is applied after show() and only when the window exists, so
                                // only the inflated layout's own background is visible.
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                        }
                        is ApiError -> {
                            AppUtils.hideLoading()



                            val dialogBinding =
                                LayoutAlertDialogBinding.inflate(activity.layoutInflater)

                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(activity. layoutInflater.context)
                            builder.setView(dialogBinding.root)

                            val dialog = builder.create()

                            dialogBinding.image.setImageResource(R.drawable.ic_warning)
                            // The dialog uses the ApiError's own message, and its button shows
                            // try-again text instead of the OK text used when the status fails.
                            dialogBinding.message.text = result.message
                            val buttonText: String = activity.getString(R.string.try_again)
                            dialogBinding.button.text = buttonText
                            dialogBinding.button.setOnClickListener(DismissOnClickListener(dialog,3))

                            dialog.setCancelable(true)
                            dialog.show()

                            val window = dialog.window
                            if (window == null) {
                                return Unit
                            }
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        is LoadingState -> {
                            // The overlay stays up until a later ApiSuccess or ApiError for this
                            // kind hides it.
                            AppUtils.showLoading(activity)
                        }
                    }
                }
            }
        }
        // Every path ends in Unit, so the returned value carries no result.
        return Unit
    }

}

/*
 * Handles the taps on the change-shift screen. Kind 0 goes back. Any other kind records the
 * spinner's chosen shift on the activity, then asks for confirmation in a custom dialog. The
 * chosen value comes from the view model's latest shift result, which is the list
 * ChangeShiftResultHandler kind 0 turned into the spinner's entries, so spinner positions and list
 * indices line up. The continue button hands off to ActionClickListener with kind 1 and the
 * dialog, and the cancel button hands off to DismissOnClickListener.
 */
package app.attendance.handlers

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import app.velletra.ActionClickListener
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.ShiftResponse
import id.go.valdazo.epresence.ui.activity.epresence.ChangeShiftActivity
import app.ui.DismissOnClickListener
import api.ApiSuccess
import id.go.valdazo.epresence.databinding.DialogConfirmBinding

class ChangeShiftConfirmListener(
    private val activity: ChangeShiftActivity,
    private val kind: Int,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The position is negative when nothing is selected, for example before the
                // adapter has any entries, and then only the "No shift selected" log runs.
                val selectedPosition = activity.binding.spinnerShift.selectedItemPosition
                if (selectedPosition >= 0) {
                    // Remote fetched data
                    val viewModel = activity.viewModel
                    val liveData = viewModel.shiftResult
                    val result = liveData.value
                    // Only an ApiSuccess carries a list. A loading or error result, or no value
                    // yet, leaves response null and leads to the failure log below.
                    val response = if (result is ApiSuccess<*>) result.data as ShiftResponse? else null
                    val shiftList = response?.data

                    // Make sure shiftList isn't empty before accessing it
                    if (shiftList != null && shiftList.isNotEmpty()) {
                        // activity.selectedShift receives the id for "blud" and the shift value otherwise.
                        if (activity.employeeType == "blud") {
                            val shiftItem = shiftList[selectedPosition]
                            activity.selectedShift =
                                shiftItem?.id
                        } else {
                            val shiftItem = shiftList[selectedPosition]
                            activity.selectedShift =
                                shiftItem?.shift
                        }
                        Log.d("SelectedShift", "Selected shift: ${activity.selectedShift}")
                    } else {
                        Log.e("SelectedShift", "Failed to retrieve shift list")

                    }
                } else {
                    Log.e("SelectedShift", "No shift selected")
                }

                // The dialog is built whether or not a shift was stored, so after a failed lookup
                // activity.selectedShift still holds its previous value when the user continues.
                val dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(activity))

                val builder =
                    AlertDialog.Builder(activity)
                builder.setView(dialogBinding.root)

                val dialog = builder.create()

                dialogBinding.titleText.text = activity.getString(R.string.text_change_shift)
                dialogBinding.messageText.text = activity.getString(R.string.message_change_shift)
                dialogBinding.dismissButton.text = activity.getString(R.string.text_cancel)
                dialogBinding.dismissButton.setOnClickListener(DismissOnClickListener(dialog, 1))
                dialogBinding.actionButton.text = activity.getString(R.string.text_continue)
                dialogBinding.actionButton.setOnClickListener(ActionClickListener(1, activity, dialog))

                dialog.setCancelable(true)
                dialog.show()

                val window = dialog.window
                if (window == null) {
                    return
                }
                // This is set after show() and only when a window exists, so the area around the
                // inflated layout's own shape is see-through.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

}

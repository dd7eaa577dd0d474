/*
 * Turns each Resource emitted for the clock-in/out screen into UI or storage work, and the kind
 * given at construction chooses the behaviour. Kinds 0 and 1 handle a ClockInOutResponse submit
 * result: LoadingState shows loading, a true status saves the log and navigates, and a false
 * status or an ApiError shows a one-button error dialog with a transparent window background. Any
 * other kind handles a UserResponse refresh and copies its locations into the user stored in Hawk
 * under "user_key". A null value does nothing in every kind.
 */
package app.attendance.handlers

import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.ui.DismissOnClickListener
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import app.util.WindowHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.ClockInOutResponse
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import com.orhanobut.hawk.Hawk
import app.utils.AppUtils

class ClockInResultHandler(
    private val activity: ClockInOutActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast is to a nullable type, so a null emission passes through. Any non-null value
        // that is not a Resource fails here with ClassCastException.
        val resource = value as Resource<*>?
        when (kind) {
            0 -> if (resource != null) {
                // In this handler, LoadingState shows the loading dialog, and the success and
                // error paths hide it.
                if (resource is LoadingState) activity.setLoading(true)
                else if (resource is ApiSuccess<*>) {
                    AppUtils.hideLoading()
                    // The submit kinds expect ClockInOutResponse data; data of any other type
                    // throws ClassCastException.
                    val out = resource.data as ClockInOutResponse
                    val status = out.status
                    val message = out.message
                    // Comparing with true treats both false and a null status as failure, so a
                    // response without a status still shows the error dialog with its message.
                    if (status == true) {
                        activity.saveLogAndNavigate()
                        // Only the "out" type refreshes presence status after saving and
                        // navigating; "in" or any other type stops after saveLogAndNavigate.
                        if (activity.type == "out") {
                            activity.fetchPresenceStatus()
                        }
                    } else {
                        val binding = LayoutAlertDialogBinding.inflate(activity.layoutInflater)
                        val dialog = AlertDialog.Builder(activity.layoutInflater.context).setView(binding.root).create()
                        binding.image.setImageResource(R.drawable.ic_error)
                        binding.message.text = message
                        binding.button.text = activity.getString(R.string.close)
                        // The close button gets a DismissOnClickListener built around this dialog;
                        // the number differs for each dialog in this file.
                        binding.button.setOnClickListener(DismissOnClickListener(dialog, 5))
                        // Being cancelable, the dialog also closes with the back key, not only
                        // with its button.
                        dialog.setCancelable(true)
                        dialog.show()
                        // A missing window returns early; nothing else follows in this branch, so
                        // the return only skips the background change.
                        val dlgWindow = dialog.window ?: return
                        // The transparent window background leaves only the inflated layout's own
                        // drawing visible, not the default dialog background.
                        WindowHelper.setBackgroundColor(Color.TRANSPARENT, dlgWindow)
                    }
                } else if (resource is ApiError) {
                    AppUtils.hideLoading()
                    val binding = LayoutAlertDialogBinding.inflate(activity.layoutInflater)
                    val dialog = AlertDialog.Builder(activity.layoutInflater.context).setView(binding.root).create()
                    binding.image.setImageResource(R.drawable.ic_error)
                    binding.message.text = resource.message
                    binding.button.text = activity.getString(R.string.close)
                    binding.button.setOnClickListener(DismissOnClickListener(dialog, 6))
                    dialog.setCancelable(true)
                    dialog.show()
                    val dlgWindow = dialog.window ?: return
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT, dlgWindow)
                } else {
                    // A Resource subtype other than the three handled ones fails loudly instead of
                    // being ignored.
                    throw NoWhenBranchMatchedException()
                }
            }

            // This branch matches kind 0 except for the numbers passed to DismissOnClickListener.
            1 -> if (resource != null) {
                if (resource is LoadingState) activity.setLoading(true)
                else if (resource is ApiSuccess<*>) {
                    AppUtils.hideLoading()
                    val out = resource.data as ClockInOutResponse
                    val status = out.status
                    val message = out.message
                    if (status == true) {
                        activity.saveLogAndNavigate()
                        if (activity.type == "out") {
                            activity.fetchPresenceStatus()
                        }
                    } else {
                        val binding = LayoutAlertDialogBinding.inflate(activity.layoutInflater)
                        val dialog = AlertDialog.Builder(activity.layoutInflater.context).setView(binding.root).create()
                        binding.image.setImageResource(R.drawable.ic_error)
                        binding.message.text = message
                        binding.button.text = activity.getString(R.string.close)
                        binding.button.setOnClickListener(DismissOnClickListener(dialog, 7))
                        dialog.setCancelable(true)
                        dialog.show()
                        val dlgWindow = dialog.window ?: return
                        WindowHelper.setBackgroundColor(Color.TRANSPARENT, dlgWindow)
                    }
                } else if (resource is ApiError) {
                    AppUtils.hideLoading()
                    val binding = LayoutAlertDialogBinding.inflate(activity.layoutInflater)
                    val dialog = AlertDialog.Builder(activity.layoutInflater.context).setView(binding.root).create()
                    binding.image.setImageResource(R.drawable.ic_error)
                    binding.message.text = resource.message
                    binding.button.text = activity.getString(R.string.close)
                    binding.button.setOnClickListener(DismissOnClickListener(dialog, 4))
                    dialog.setCancelable(true)
                    dialog.show()
                    val dlgWindow = dialog.window ?: return
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT, dlgWindow)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> if (resource != null && resource !is LoadingState) {
                if (resource is ApiSuccess<*>) {
                    val out = resource.data as UserResponse
                    val status = out.status
                    if (status == true) {
                        // If the response has no data, locations is null, and the stored user's
                        // locations are overwritten with null.
                        val locations = out.data?.locations
                        // Hawk must be initialised before get or put, so it is built here on every
                        // successful refresh.
                        Hawk.init(activity).build()
                        // The cast is to a non-null type, so an empty "user_key" entry throws here
                        // instead of being skipped.
                        val stored = Hawk.get("user_key") as UserResponse
                        // Only the locations field is replaced, and the rest of the stored user is
                        // kept as it was.
                        stored.data?.locations = locations
                        Hawk.put("user_key", stored)
                    }
                } else if (resource !is ApiError) {
                    // Errors while refreshing the locations are ignored.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/*
 * Handles the two kinds of network result on the face-record screen. Kind 0 takes the upload's
 * FaceRecordResponse: a true status calls accountViewModel.login with the activity's appVersion,
 * nip and password, and a false status or an ApiError shows an error dialog. Any other kind takes
 * a UserResponse: a true status replaces the Hawk "user_key" entry with it, opens MainActivity and
 * finishes this screen. In both kinds a null value does nothing and LoadingState shows loading.
 */
package app.attendance.handlers

import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.ui.DismissOnClickListener
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import app.util.WindowHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.FaceRecordResponse
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity
import com.orhanobut.hawk.Hawk
import app.utils.AppUtils

class FaceRecordResultHandler(
    private val activity: FaceRecordActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Casting to a nullable Resource lets null through; a non-Resource value throws
        // ClassCastException.
        val resource = value as Resource<*>?
        when (kind) {
            0 -> if (resource != null) {
                if (resource is LoadingState) activity.setLoading(true)
                else if (resource is ApiSuccess<*>) {
                    AppUtils.hideLoading()
                    val out = resource.data as FaceRecordResponse
                    val status = out.status
                    val message = out.message
                    // Both a false and a null status count as failure and show the response
                    // message.
                    if (status == true) {
                        // Loading was hidden above before login starts, so this handler shows no
                        // indicator until another LoadingState arrives.
                        activity.accountViewModel.login(activity.appVersion, activity.nip, activity.password)
                    } else {
                        val binding = LayoutAlertDialogBinding.inflate(activity.layoutInflater)
                        val dialog = AlertDialog.Builder(activity.layoutInflater.context).setView(binding.root).create()
                        binding.image.setImageResource(R.drawable.ic_error)
                        binding.message.text = message
                        // This dialog's button uses R.string.close_dialog, while the ApiError
                        // dialogs use R.string.close.
                        binding.button.text = activity.getString(R.string.close_dialog)
                        binding.button.setOnClickListener(DismissOnClickListener(dialog, 9))
                        dialog.setCancelable(true)
                        dialog.show()
                        // The early return only skips the transparent background, because nothing
                        // else follows in this branch.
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
                    binding.button.setOnClickListener(DismissOnClickListener(dialog, 10))
                    dialog.setCancelable(true)
                    dialog.show()
                    val dlgWindow = dialog.window ?: return
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT, dlgWindow)
                } else {
                    // Any unhandled Resource subtype throws rather than being ignored.
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> if (resource != null) {
                if (resource is LoadingState) activity.setLoading(true)
                else if (resource is ApiSuccess<*>) {
                    AppUtils.hideLoading()
                    // This kind expects UserResponse data; any other type throws
                    // ClassCastException.
                    val out = resource.data as UserResponse
                    if (out.status == true) {
                        // Hawk is initialised before the put. The whole response replaces the
                        // stored user, unlike the clock-in refresh, which only merges locations.
                        Hawk.init(activity).build()
                        Hawk.put("user_key", out)
                        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                            // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the
                            // task, the activities above it are cleared and it comes to the front.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        })
                        // Finishing removes this screen, so back from MainActivity does not return
                        // to it.
                        activity.finish()
                        // The toast is created after finish() with the finishing activity as
                        // context.
                        Toast.makeText(activity, "Rekam wajah berhasil disimpan", Toast.LENGTH_SHORT).show()
                    } else {
                        // A false or null status shows the generic error through
                        // AppUtils.showError; loading was already hidden above.
                        AppUtils.showError(activity)
                    }
                } else if (resource is ApiError) {
                    AppUtils.hideLoading()
                    val binding = LayoutAlertDialogBinding.inflate(activity.layoutInflater)
                    val dialog = AlertDialog.Builder(activity.layoutInflater.context).setView(binding.root).create()
                    binding.image.setImageResource(R.drawable.ic_error)
                    binding.message.text = resource.message
                    binding.button.text = activity.getString(R.string.close)
                    binding.button.setOnClickListener(DismissOnClickListener(dialog, 8))
                    dialog.setCancelable(true)
                    dialog.show()
                    val dlgWindow = dialog.window
                    // A null window is checked with an if here instead of a return; with nothing
                    // after it, both forms act the same.
                    if (dlgWindow != null) WindowHelper.setBackgroundColor(Color.TRANSPARENT, dlgWindow)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

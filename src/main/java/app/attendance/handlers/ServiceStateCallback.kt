/*
 * Turns Resource states from two requests into changes on the service screen. With mode 0 it
 * follows a presence submission. Loading shows the shared indicator, a response with status true
 * opens the success screen and finishes this one, and any other outcome shows a warning dialog
 * with the returned message. Any other mode follows the business-travel check. It toggles the
 * activity's loading and content flags, and then either sets direction to "in" or "out" with a
 * matching actionLabel or shows the message in the header. A null Resource changes nothing in
 * either mode.
 */
package app.attendance.handlers

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.ui.DismissOnClickListener
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import app.util.WindowHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.CheckBusinessTravelResponse
import id.go.valdazo.epresence.model.ServiceResponse
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import id.go.valdazo.epresence.ui.activity.epresence.SuccessfulPresenceActivity
import app.utils.AppUtils

class ServiceStateCallback(
    private val activity: ServiceActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast accepts null, but any non-null value that is not a Resource throws
        // ClassCastException here, before mode is checked.
        val result = data as Resource<*>?
        when (mode) {
            0 -> {
                if (result != null) {
                    // Subtypes are tested in the order LoadingState, ApiSuccess, ApiError. A
                    // Resource of any other subtype reaches the final else and throws
                    // NoWhenBranchMatchedException.
                    if (result is LoadingState) {
                        AppUtils.showLoading(activity)
                    } else if (result is ApiSuccess) {
                        // hideLoading runs before the response is read, so the indicator is gone
                        // whether the result leads to navigation or to the dialog.
                        AppUtils.hideLoading()
                        val response = result.data as ServiceResponse
                        if (response.status == true) {
                            val intent = Intent(activity, SuccessfulPresenceActivity::class.java)
                            // The extras carry direction, which the business-travel check in the
                            // other mode sets to "in" or "out" on this same activity. The success
                            // screen therefore gets the direction chosen there.
                            intent.putExtra("type", activity.direction)
                            intent.putExtra("date", activity.date)
                            intent.putExtra("time", activity.time)
                            intent.putExtra("detail", "service")
                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // SuccessfulPresenceActivity in the task. finish() then drops this
                            // screen, so going back does not return to the submitted form.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            // The dialog uses its own inflated layout rather than builder buttons,
                            // so the icon, text and button are filled in by hand. Its button gets
                            // DismissOnClickListener with code 11, while the error dialog passes
                            // 12.
                            val dialogBinding = LayoutAlertDialogBinding.inflate(activity.getLayoutInflater())
                            val builder = AlertDialog.Builder(activity.getLayoutInflater().getContext())
                            builder.setView(dialogBinding.root)
                            val alertDialog = builder.create()

                            val imageView = dialogBinding.image
                            imageView.setImageResource(R.drawable.ic_warning)

                            val textView = dialogBinding.message
                            val warningMessage = response.message
                            textView.text = warningMessage

                            val btnTitleClose = activity.getString(R.string.close)
                            val buttonClose = dialogBinding.button
                            buttonClose.text = btnTitleClose
                            buttonClose.setOnClickListener(DismissOnClickListener(alertDialog, 11))
                            alertDialog.setCancelable(true)
                            alertDialog.show()
                            val window = alertDialog.window
                            // If the dialog has no window, the elvis return leaves invoke without
                            // setting the background, after the dialog has already been shown.
                            WindowHelper.setBackgroundColor(Color.TRANSPARENT, window ?: return)
                        }
                    } else if (result is ApiError) {
                        AppUtils.hideLoading()
                        val dialogBinding = LayoutAlertDialogBinding.inflate(activity.getLayoutInflater())
                        val builder = AlertDialog.Builder(activity.getLayoutInflater().getContext())
                        builder.setView(dialogBinding.root)
                        val alertDialog = builder.create()

                        val imageView = dialogBinding.image
                        imageView.setImageResource(R.drawable.ic_warning)

                        val textView = dialogBinding.message
                        val warningMessage = result.message
                        textView.text = warningMessage

                        // The error dialog labels its button try_again. Its listener receives only
                        // the dialog and code 12.
                        val btnTitleClose = activity.getString(R.string.try_again)
                        val buttonClose = dialogBinding.button
                        buttonClose.text = btnTitleClose
                        buttonClose.setOnClickListener(DismissOnClickListener(alertDialog, 12))
                        alertDialog.setCancelable(true)
                        alertDialog.show()
                        val window = alertDialog.window
                        WindowHelper.setBackgroundColor(Color.TRANSPARENT, window ?: return)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                if (result != null) {
                    if (result is LoadingState) {
                        // While loading, the content flag is cleared and the form layout is
                        // hidden, so no partial form shows while the check runs.
                        activity.setLoading(true)
                        activity.setContentVisible(false)
                        activity.binding.contentLayout.visibility = View.GONE
                    } else if (result is ApiSuccess) {
                        activity.setLoading(false)
                        // Success clears the content flag and shows the form layout. The not-true
                        // branch below reverses both.
                        activity.setContentVisible(false)
                        activity.binding.contentLayout.visibility = View.VISIBLE
                        val response = result.data as CheckBusinessTravelResponse
                        // A status other than true leaves direction and actionLabel unchanged,
                        // and hides the form behind the message as a request error does.
                        if (response.status == true) {
                            val data = response.data
                            // If data or isJaldin is null, the value counts as not true, so a
                            // missing value takes the "in" branch.
                            val isJalDin = data?.isJaldin
                            if (isJalDin == true) {
                                // "out" finishes the trip, so every title, body and cover input is
                                // hidden. Only the button labelled with actionLabel remains.
                                activity.direction = "out"
                                activity.actionLabel = "Selesai"
                                activity.binding.primaryButton.text = activity.actionLabel
                                Log.d("taggg", activity.actionLabel)
                                activity.binding.toolbar.subtitle = activity.actionLabel
                                activity.binding.countText.visibility = View.GONE
                                activity.binding.bodyInput.visibility = View.GONE
                                activity.binding.titleText.visibility = View.GONE
                                activity.binding.titleInput.visibility = View.GONE
                                activity.binding.subtitleText.visibility = View.GONE
                                activity.binding.closeImage.visibility = View.GONE
                                activity.binding.coverImage.visibility = View.GONE
                            } else {
                                // "in" keeps all inputs visible. actionLabel is set before it labels
                                // the toolbar and button.
                                activity.direction = "in"
                                activity.actionLabel = "Mulai"
                                activity.binding.toolbar.subtitle = activity.actionLabel
                                activity.binding.primaryButton.text = activity.actionLabel
                                Log.d("descPresence", activity.actionLabel)
                            }
                        } else {
                            activity.setContentVisible(true)
                            activity.binding.contentLayout.visibility = View.GONE
                            activity.binding.headerSection.headerMessage.text = response.message
                        }
                    } else if (result is ApiError) {
                        // An error clears loading, shows content with the form hidden, and puts
                        // result.message in the header instead of showing a dialog as mode 0 does.
                        activity.setLoading(false)
                        activity.setContentVisible(true)
                        activity.binding.contentLayout.visibility = View.GONE
                        activity.binding.headerSection.headerMessage.text = result.message
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}

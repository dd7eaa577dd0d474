/*
 * Callback for the main screen that branches on kind. With kind 0 it receives an AppUpdateInfo
 * and, when an immediate update is available, builds a confirmation dialog from
 * DialogConfirmBinding with a later button and an update button. With any other kind it receives a
 * Resource from a feature request. On ApiSuccess it reads the payload as a FeatureResponse, and it
 * does nothing for the loading and error states.
 */
package app.ui

import android.app.AlertDialog
import android.graphics.Color
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import id.go.valdazo.epresence.databinding.DialogConfirmBinding
import app.listener.ClickActionListener
import app.util.WindowHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.FeatureResponse
import id.go.valdazo.epresence.ui.activity.MainActivity

/**
 * Callback of the main screen.
 * Index 0 shows a dialog for an update that is available and may be installed at once;
 * other indexes handle the loaded feature response.
 */
class MainResultHandler(
    val activity: MainActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?): Unit {
        when (kind) {
            0 -> {
                // Index 0 expects an AppUpdateInfo; anything else throws ClassCastException.
                val updateInfo = receiver as AppUpdateInfo
                // Only an available update that may be installed immediately opens the dialog.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // The layout is attached before create(), and the texts are set on the
                        // same binding views afterwards, so they still appear in the created
                        // dialog.
                        val dialogBinding = DialogConfirmBinding.inflate(activity.layoutInflater)
                        val dialogBuilder = AlertDialog.Builder(activity)
                        dialogBuilder.setView(dialogBinding.root)
                        val dialog = dialogBuilder.create()
                        dialogBinding.titleText.text = activity.getString(R.string.update_dialog_title)
                        dialogBinding.messageText.text = activity.getString(R.string.update_dialog_message)
                        dialogBinding.dismissButton.text = activity.getString(R.string.update_dialog_later)
                        // Both buttons are given the dialog created above, so that dialog must
                        // exist before these listeners are built.
                        dialogBinding.dismissButton.setOnClickListener(DismissOnClickListener(dialog, 0))
                        dialogBinding.actionButton.text = activity.getString(R.string.update_dialog_action)
                        dialogBinding.actionButton.setOnClickListener(ClickActionListener(activity, updateInfo, dialog, 3))
                        // Cancelable, so the back key can also close the dialog without either
                        // button being pressed.
                        dialog.setCancelable(true)
                        dialog.show()
                        // The window is read after show() and may be null. Setting it transparent
                        // replaces the default dialog background, so only the inflated layout is
                        // drawn.
                        val window = dialog.window
                        if (window != null) {
                            WindowHelper.setBackgroundColor(Color.TRANSPARENT, window)
                        }
                    }
                }
            }
            else -> {
                // A null Resource is ignored. A non-null value that is not a Resource throws
                // ClassCastException.
                val state = receiver as Resource<*>?
                if (state != null) {
                    // LoadingState and ApiError lead to no action. Only ApiSuccess is inspected,
                    // and any other Resource subtype throws NoWhenBranchMatchedException.
                    if (state is LoadingState) {
                    } else if (state is ApiSuccess) {
                        val data = state.data
                        // The success payload must be a FeatureResponse. A null or differently
                        // typed payload makes this cast throw.
                        val feature = data as FeatureResponse
                        // Status is compared with true, so a null status is handled the same as
                        // false.
                        if (feature.status == true) {
                            val featureData = feature.data
                            if (featureData != null) {
                                featureData.enableVelletra
                            }
                        }
                    } else if (state !is ApiError) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

}

package app.ui

import android.app.AlertDialog
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import app.binding.ConfirmDialogBinding
import app.listener.ClickActionListener
import app.result.Logger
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
    val lambdaIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?): Unit {
        val activity = this.activity
        val lambdaIndex = this.lambdaIndex
        when (lambdaIndex) {
            0 -> {
                // Index 0 expects an AppUpdateInfo; anything else throws ClassCastException.
                val isSuccess = receiver as AppUpdateInfo
                val companion = MainActivity.INITIAL_VALUE
                // Only an available update that may be installed immediately opens the dialog.
                if (isSuccess.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Logger.log()
                    if (isSuccess.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        val successViewBinding = ConfirmDialogBinding.inflate(activity.layoutInflater)
                        val successResultDialog = AlertDialog.Builder(activity)
                        val setTitleResource = successViewBinding.root
                        successResultDialog.setView(setTitleResource)
                        // The dialog is created before the buttons are wired so both listeners can
                        // reference it.
                        val isSuccessDialog = successResultDialog.create()
                        val successTitleResId = activity.getString(R.string.update_dialog_title)
                        val isSuccessTitleResId = successViewBinding.titleText
                        isSuccessTitleResId.text = successTitleResId
                        val successMessageResId = activity.getString(R.string.update_dialog_message)
                        val successMessageText = successViewBinding.messageText
                        successMessageText.text = successMessageResId
                        val singUpTextResult = activity.getString(R.string.update_dialog_later)
                        val textSingChange = successViewBinding.dismissButton
                        textSingChange.text = singUpTextResult
                        // The same 0 goes to the dismiss listener and to WindowHelper.setBackgroundColor.
                        val textString = 0
                        val privateSingUpclickHandler = DismissOnClickListener(isSuccessDialog, textString)
                        textSingChange.setOnClickListener(privateSingUpclickHandler)
                        val returnResult = activity.getString(R.string.update_dialog_action)
                        val primaryPressureMeterView = successViewBinding.actionButton
                        primaryPressureMeterView.text = returnResult
                        val primaryProgressBarValue = ClickActionListener(activity, isSuccess, isSuccessDialog, 3)
                        primaryPressureMeterView.setOnClickListener(primaryProgressBarValue)
                        // Back press also closes the dialog.
                        isSuccessDialog.setCancelable(true)
                        isSuccessDialog.show()
                        val successWindow = isSuccessDialog.window
                        // Window setup runs after show; a null window skips it.
                        if (successWindow != null) {
                            WindowHelper.setBackgroundColor(textString, successWindow)
                        }
                    }
                }
            }
            else -> {
                val state = receiver as Resource<*>?
                val companion2 = MainActivity.INITIAL_VALUE
                // A null resource is ignored.
                if (state != null) {
                    // Loading and error states do nothing; any other Resource subtype throws
                    // NoWhenBranchMatchedException.
                    if (state is LoadingState) {
                    } else if (state is ApiSuccess) {
                        activity.binding
                        val apiValue = state.data
                        // Success data must be a FeatureResponse or the cast throws.
                        val enableVelletra = apiValue as FeatureResponse
                        // Comparing with true treats a null status like false.
                        if (enableVelletra.status == true) {
                            val featureData = enableVelletra.data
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

package app.attendance.handlers

import C1.LazyFactory
import F2.CoroutineUtil
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import c0.SessionHolder
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import z4.AppUtils

/**
 * After its action, every branch dismisses the dialog.
 */
class DialogOptionListener(
    val activity: ServiceActivity,
    val dialog: AlertDialog,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                try {
                    // Presence continues only when developer options read 0. Any other value shows
                    // a warning instead.
                    if (Settings.Global.getInt(
                                activity.contentResolver,
                                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED
                            ) == 0
                    ) {
                        val sessionHolder = SessionHolder.from(activity)
                        // Checks run in order: active user, then location and camera permission,
                        // then location enabled. Each failure shows its own prompt, and upload
                        // happens only if all pass.
                        if (sessionHolder.session().user().active) {
                            if (CoroutineUtil.hasLocationPermission(activity)
                                && CoroutineUtil.hasCameraPermission(activity)
                            ) {
                                if (LazyFactory.isLocationEnabled(activity)) {
                                    activity.uploadPhoto()
                                } else {
                                    AppUtils.showMockLocationWarning(activity)
                                }
                            } else {
                                AppUtils.requestPermission(activity)
                            }
                        } else {
                            AppUtils.showGpsWarning(activity)
                        }
                    } else {
                        AppUtils.showDeveloperModeWarning(activity)
                    }
                } catch (sne: Settings.SettingNotFoundException) {
                    val session = SessionHolder.from(activity)
                    if (session.session().user().active) {
                        if (CoroutineUtil.hasLocationPermission(activity)
                            && CoroutineUtil.hasCameraPermission(activity)
                        ) {
                            if (LazyFactory.isLocationEnabled(activity)) {
                                activity.uploadPhoto()
                            } else {
                                AppUtils.showMockLocationWarning(activity)
                            }
                        } else {
                            AppUtils.requestPermission(activity)
                        }
                    } else {
                        AppUtils.showGpsWarning(activity)
                    }
                }
                dialog.dismiss()
            }
            1 -> {
                val photoPickerIntent = Intent()
                photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                photoPickerIntent.type = "image/*"
                val chooserIntent = Intent.createChooser(photoPickerIntent, "Choose a Picture")
                // Images return through fileLauncher, so their result handling stays apart from
                // PDFs.
                activity.fileLauncher.launch(chooserIntent)
                dialog.dismiss()
            }
            else -> {
                val pdfPickerIntent = Intent()
                pdfPickerIntent.action = Intent.ACTION_GET_CONTENT
                pdfPickerIntent.type = "application/pdf"
                val chooserIntent = Intent.createChooser(pdfPickerIntent, "Choose a PDF File")
                // PDFs return through settingsLauncher.
                activity.settingsLauncher.launch(chooserIntent)
                dialog.dismiss()
            }
        }
    }
}

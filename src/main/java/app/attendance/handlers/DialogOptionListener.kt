package app.attendance.handlers

import location.isLocationEnabled
import permissions.DeviceChecks
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import app.utils.AppUtils

/**
 * After its action, every branch dismisses the dialog.
 */
class DialogOptionListener(
    val activity: ServiceActivity,
    val dialog: AlertDialog,
    val clickAction: Int
) : View.OnClickListener {

    /**
     * clickAction, fixed at construction, selects the branch: 0 runs the presence checks, 1 opens
     * the image picker, and any other value opens the PDF picker. The clicked view v is never
     * read.
     */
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
                        // Checks run in order: location services on, then location and camera permission,
                        // then location enabled. Each failure shows its own prompt, and upload
                        // happens only if all pass.
                        if (activity.isLocationEnabled()) {
                            if (DeviceChecks.hasLocationPermission(activity)
                                && DeviceChecks.hasCameraPermission(activity)
                            ) {
                                if (activity.isLocationEnabled()) {
                                    // Reached only when location reads as enabled and both the
                                    // location and camera permissions are held.
                                    activity.uploadPhoto()
                                } else {
                                    AppUtils.showMockLocationAlert(activity)
                                }
                            } else {
                                // Reached when either permission is missing. Nothing here repeats
                                // the checks after the request, so presence waits for another tap.
                                AppUtils.requestPermissions(activity)
                            }
                        } else {
                            // Location services are off, so permissions are not checked at all.
                            AppUtils.showEnableLocationDialog(activity)
                        }
                    } else {
                        // Any nonzero developer-options value stops here, before any location or
                        // permission check runs.
                        AppUtils.showDeveloperModeDialog(activity)
                    }
                } catch (sne: Settings.SettingNotFoundException) {
                    if (activity.isLocationEnabled()) {
                        if (DeviceChecks.hasLocationPermission(activity)
                            && DeviceChecks.hasCameraPermission(activity)
                        ) {
                            if (activity.isLocationEnabled()) {
                                activity.uploadPhoto()
                            } else {
                                AppUtils.showMockLocationAlert(activity)
                            }
                        } else {
                            AppUtils.requestPermissions(activity)
                        }
                    } else {
                        AppUtils.showEnableLocationDialog(activity)
                    }
                }
                // Runs after either the try or the catch path, so the dialog closes whether the
                // upload started or a prompt was shown.
                dialog.dismiss()
            }
            1 -> {
                val photoPickerIntent = Intent()
                photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                photoPickerIntent.type = "image/*"
                val chooserIntent = Intent.createChooser(photoPickerIntent, "Choose a Picture")
                // Images return through imageLauncher, so their result handling stays apart from
                // PDFs.
                activity.imageLauncher.launch(chooserIntent)
                dialog.dismiss()
            }
            else -> {
                // This branch takes every clickAction other than 0 and 1. ServiceClickListener
                // passes 2 for its PDF option.
                val pdfPickerIntent = Intent()
                pdfPickerIntent.action = Intent.ACTION_GET_CONTENT
                pdfPickerIntent.type = "application/pdf"
                val chooserIntent = Intent.createChooser(pdfPickerIntent, "Choose a PDF File")
                // PDFs return through documentLauncher.
                activity.documentLauncher.launch(chooserIntent)
                dialog.dismiss()
            }
        }
    }
}

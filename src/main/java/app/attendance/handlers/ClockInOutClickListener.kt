/*
 * Handles the clock-in/out screen's buttons by kind: 0 takes a photo, 1 starts a submit, and any
 * other kind goes back. The photo path stores the target file's path and content URI on the
 * activity before launching the camera, and ClockInOutCallbacks.onActivityResult later reads them.
 * The submit path stamps the date and time, then runs device checks in which the first failing
 * check shows its dialog and stops. Only passing every check reaches activity.showConfirmDialog,
 * and the checks run the same way whether the developer-options setting reads 0 or is missing.
 */
package app.attendance.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import imaging.PhotoFiles
import app.helpers.NetworkHelper
import permissions.DeviceChecks
import location.isLocationEnabled
import app.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockInOutClickListener(
    private val activity: ClockInOutActivity,
    private val kind: Int,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                // Check camera permission before opening the camera
                if (DeviceChecks.hasCameraPermission(activity)
                    && DeviceChecks.hasLocationPermission(activity)
                ) {
                    val takePictureIntent = Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE
                    )
                    takePictureIntent.resolveActivity(
                        activity.packageManager
                    )

                    // Create a File for the photo
                    val photoFile =
                        PhotoFiles.createImageFile(
                            activity.application
                        )
                    // The authority is the package name plus ".fileprovider", so it must match the
                    // FileProvider declared for this package. The camera app writes the photo
                    // through this URI.
                    activity.photoUri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        photoFile
                    )
                    activity.photoPath = photoFile.absolutePath

                    // With EXTRA_OUTPUT, the full-size image is written to photoFile rather than
                    // returned in the result, which is why the callback reads the file.
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        activity.photoUri
                    )

                    // Get the current time
                    val currentTime = SimpleDateFormat(
                        "HH:mm:ss", Locale.getDefault()
                    ).format(Date())
                    // The capture time is taken when the camera opens, not when the photo comes
                    // back.
                    activity.captureTime = currentTime

                    // Without a camera app the launch throws, and the tap does nothing.
                    try { activity.pickImageLauncher.launch(takePictureIntent) } catch (_: ActivityNotFoundException) {}
                } else {
                    AppUtils.showPermissionDialog(
                        activity
                    )
                }
            }
            1 -> {
                // The date and time are stamped on every tap before any check, so they are set
                // even when a dialog stops the submit.
                activity.date = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(Date())
                activity.time = SimpleDateFormat(
                    "HH:mm:ss",
                    Locale.getDefault()
                ).format(Date())
                try {
                    // This reads the global developer-options flag. Any non-zero value, such as 1
                    // when the options are on, shows the developer-mode dialog and skips every
                    // other check.
                    val developerSetting: Int = Settings.Global.getInt(
                        activity.contentResolver,
                        "development_settings_enabled"
                    )

                    if (developerSetting == 0) {
                        // Checks run in order: location services on, then permissions, then
                        // connectivity or the offline restriction, and finally the confirm dialog.
                        if (!activity.isLocationEnabled()
                        ) {
                            AppUtils.showEnableLocationDialog(
                                activity
                            )
                        } else {
                            if (DeviceChecks.hasCameraPermission(
                                    activity
                                )
                                && DeviceChecks.hasLocationPermission(
                                    activity
                                )
                            ) {
                                // isOffline picks the branch. Online mode needs an active
                                // connection, and offline mode needs the device not to be
                                // offline-restricted. Either failure shows its own dialog and
                                // returns before the confirm dialog.
                                if (!activity.isOffline) {
                                    if (!NetworkHelper.isConnected(
                                            activity
                                        )
                                    ) {
                                        AppUtils.showNoConnectionDialog(
                                            activity
                                        )
                                        return
                                    }
                                    activity.showConfirmDialog()
                                } else {
                                    if (DeviceChecks.isOfflineRestricted(
                                            activity
                                        )
                                    ) {
                                        AppUtils.showOfflineRestrictedDialog(
                                            activity
                                        )
                                        return
                                    }
                                    activity.showConfirmDialog()
                                }
                            } else {
                                AppUtils.showPermissionDialog(
                                    activity
                                )
                            }
                        }
                    } else {
                        AppUtils.showDeveloperModeDialog(
                            activity
                        )
                    }
                } catch (_: Settings.SettingNotFoundException) {
                    // When the setting does not exist, the device is treated as if developer
                    // options were off, and the same checks run in the same order.
                    if (!activity.isLocationEnabled()
                    ) {
                        AppUtils.showEnableLocationDialog(
                            activity
                        )
                    } else {
                        if (DeviceChecks.hasCameraPermission(
                                activity
                            )
                            && DeviceChecks.hasLocationPermission(
                                activity
                            )
                        ) {
                            if (!activity.isOffline) {
                                if (!NetworkHelper.isConnected(
                                        activity
                                    )
                                ) {
                                    AppUtils.showNoConnectionDialog(
                                        activity
                                    )
                                    return
                                }
                                activity.showConfirmDialog()
                            } else {
                                if (DeviceChecks.isOfflineRestricted(
                                        activity
                                    )
                                ) {
                                    AppUtils.showOfflineRestrictedDialog(
                                        activity
                                    )
                                    return
                                }
                                activity.showConfirmDialog()
                            }
                        } else {
                            AppUtils.showPermissionDialog(
                                activity
                            )
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 and 1 acts as back.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}

package app.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import id.go.valdazo.epresence.R
import java.io.File

/**
 * The app's shared dialogs: the modal loading dialog and the alerts that stop an action.
 */
object AppUtils {

    private var loadingDialog: AlertDialog? = null

    /**
     * Shows the modal loading dialog; a dialog still open from an earlier call is closed first.
     */
    fun showLoading(context: Context) {
        hideLoading()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        loadingDialog = dialog
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showError(context: Context) {
        showAlert(context, R.string.alert_error_title, R.string.alert_error_message)
    }

    fun showNoConnectionDialog(context: Context) {
        showAlert(context, R.string.alert_no_connection_title, R.string.alert_no_connection_message)
    }

    /**
     * Location services are off: offers the location settings.
     */
    fun showEnableLocationDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.alert_location_off_title)
            .setMessage(R.string.alert_location_off_message)
            .setPositiveButton(R.string.alert_open_settings) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .show()
    }

    /**
     * Developer options are on: offers their settings page to switch them off.
     */
    fun showDeveloperModeDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.alert_developer_mode_title)
            .setMessage(R.string.alert_developer_mode_message)
            .setPositiveButton(R.string.alert_open_settings) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .show()
    }

    fun showMockLocationAlert(context: Context) {
        showAlert(context, R.string.alert_mock_location_title, R.string.alert_mock_location_message)
    }

    fun showFaceRecordAlert(context: Context) {
        showAlert(context, R.string.alert_face_record_title, R.string.alert_face_record_message)
    }

    fun showOfflineRestrictedDialog(context: Context) {
        showAlert(context, R.string.alert_offline_restricted_title, R.string.alert_offline_restricted_message)
    }

    /**
     * Camera or location permission is missing: explains it and asks again.
     */
    fun showPermissionDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.alert_permission_title)
            .setMessage(R.string.alert_permission_message)
            .setPositiveButton(R.string.alert_permission_grant) { _, _ -> requestPermissions(activity) }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .show()
    }

    /**
     * Asks for camera and location permission with request code 10.
     */
    fun requestPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            10
        )
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Copies the picked image into the app's cache and returns the copy's path.
     */
    fun copyToCache(context: Context, uri: Uri): String {
        val file = File.createTempFile("IMG_", ".jpg", context.cacheDir)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    /**
     * true on an emulator image rather than a real device.
     */
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.PRODUCT.contains("sdk")

    /**
     * Maker, model and Android version of the device, e.g. "samsung SM-A505F Android 11".
     */
    fun deviceInfo(): String = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE

    private fun showAlert(context: Context, title: Int, message: Int) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.alert_ok, null)
            .show()
    }
}

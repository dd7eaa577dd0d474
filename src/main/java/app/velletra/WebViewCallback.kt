/*
 * Turns results delivered as Any? into UI changes on a WebViewActivity, with the kind given at
 * construction deciding how each result is cast and handled. Kinds 0 and 3 expect a Boolean and
 * show or dismiss the loading dialog. Kind 1 expects a StatusDelegasiResponse and switches menu
 * items. Kind 4 expects a ResponStandar and either returns to VelletraActivity or reports failure.
 * Kind 2, and any other value, expects a String shown as an error snackbar. A result of the wrong
 * type for its kind fails the cast with ClassCastException.
 */
package app.velletra

import android.content.Intent
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.StatusDelegasiResponse
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity

/**
 * Implements the Kotlin function type, so an instance can be passed wherever an (Any?) -> Unit
 * callback is accepted.
 */
class WebViewCallback(private val activity: WebViewActivity, private val kind : Int) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                if (result as Boolean) {
                    activity.dialog.showLoadingDialog(activity)
                } else {
                    activity.dialog.dismissDialog()
                }
            }

            1 -> {
                val data = result as StatusDelegasiResponse
                val telahTtd = data.pesan
                val status = data.status

                // Menu items change only when both conditions hold; otherwise the menu is left
                // exactly as it was, and nothing is reset.
                if (status == "success" && telahTtd == true) {
                    // activity.menu must already exist; a null menu throws here.
                    val menuAjukanTtd = activity.menu!!.findItem(R.id.action_ttd_ajukan)
                    val menuIzinkanTtdPinKeDeviceIni =
                        activity.menu!!.findItem(R.id.action_izinkan_ttd_pin_ke_device_ini)
                    val menuBatalAjukanTtd = activity.menu!!.findItem(R.id.action_batal_ajukan_ttd)
                    val menuTolakPeminjamanTtd =
                        activity.menu!!.findItem(R.id.action_tolak_peminjaman_ttd)

                    // Hides action_ttd_ajukan and shows the other three items found above.
                    menuAjukanTtd.isVisible = false
                    menuIzinkanTtdPinKeDeviceIni.isVisible = true
                    menuBatalAjukanTtd.isVisible = true
                    menuTolakPeminjamanTtd.isVisible = true
                }
            }

            2 -> {
                val message = result as String
                SnackbarHelper.make(
                    activity,
                    R.style.ToastError,
                    message
                ).show()
            }

            3 -> {
                if (result as Boolean) {
                    activity.dialog.showLoadingDialog(activity)
                } else {
                    activity.dialog.dismissDialog()
                }
            }

            4 -> {
                val response = result as ResponStandar
                val status = response.status
                val pesan = response.pesan

                // Any status other than exactly "success", including null, takes the failure
                // branch.
                if (status == "success") {
                    // Berhasil.
                    SnackbarHelper.make(
                        activity,
                        R.style.ToastSuccess,
                        pesan
                    ).show()
                    val back = Intent(
                        activity.applicationContext,
                        VelletraActivity::class.java
                    )
                    // CLEAR_TOP with SINGLE_TOP reuses an VelletraActivity already in the task and
                    // closes the activities above it. finish then closes this one too.
                    back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(back)
                    activity.finish()
                } else {
                    // Gagal.
                    activity.dialog.dismissDialog()
                    SnackbarHelper
                        .make(
                            activity,
                            R.style.ToastError,
                            pesan
                        ).show()
                }
            }

            else -> {
                val message = result as String
                SnackbarHelper.make(
                    activity,
                    R.style.ToastError,
                    message
                ).show()
            }
        }
    }
}

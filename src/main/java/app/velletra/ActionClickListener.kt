/*
 * Handles a click by dispatching on an integer mode to one of seven behaviours, casting the two
 * untyped constructor arguments to the screen and the binding or dialog that branch expects. Mode
 * 0 forwards DetailSuratMasuk fields to WebViewActivity. Modes 1 and the fallback set a view model
 * result to LoadingState, launch a request block on that view model's scope and dismiss a dialog.
 * Mode 2 runs clock-in/out submission, mode 3 records privacy policy acceptance and routes on,
 * mode 4 opens the job picker and resets the duration, and mode 5 dismisses a dialog and goes
 * back. In modes 2 and 5 target is the dialog and holder the activity, the reverse of the other
 * modes.
 */
package app.velletra

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import api.LoadingState
import app.attendance.handlers.ClockInSubmitTask
import app.performance.StatusCoroutine
import app.performance.StatusHolder
import app.presence.SendDefaultRequestJob
import app.presence.ShiftViewModel
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.velletra.DetailSuratMasuk
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity
import id.go.valdazo.epresence.ui.activity.epresence.ChangeShiftActivity
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import id.go.valdazo.epresence.ui.activity.epresence.PrivacyPolicyActivity
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.JobListActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceDetailActivity
import id.go.valdazo.epresence.databinding.ActivityArsipDisposisiDetailBinding
import id.go.valdazo.epresence.databinding.ActivityAddUpdatePerformanceBinding
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * A target or holder that is not the type its branch casts to throws ClassCastException on click;
 * any mode outside 0–5 falls to the delete branch.
 */
class ActionClickListener(
    private val mode: Int,
    private val target: Any,
    private val holder: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {

            0 -> {
                val arsipDisposisiBinding = holder as ActivityArsipDisposisiDetailBinding
                val activity = target as DetailSuratMasuk
                val WActivity =
                    Intent(activity.applicationContext, WebViewActivity::class.java)
                WActivity.putExtra("alur", activity.alurSurat)
                WActivity.putExtra("id_surat", activity.idSurat)
                WActivity.putExtra("id_histori", activity.idHistori)
                WActivity.putExtra("tanda_tangan", activity.pejabatTandaTangan)
                WActivity.putExtra("jenis_surat", activity.jenisSurat)
                WActivity.putExtra("arsip", activity.arsip)
                WActivity.putExtra("jenis_penerima", activity.jenisPenerima)
                // The message is read from the text field when the button is clicked, not when the
                // listener was created.
                WActivity.putExtra("pesan", arsipDisposisiBinding.messageText.text.toString())
                WActivity.putExtra("jenis_tujuan", activity.jenisTujuan)
                activity.startActivity(WActivity)
            }

            1 -> {
                val activity = target as ChangeShiftActivity
                val viewModel = activity.viewModel as ShiftViewModel
                val baseURL = activity.baseUrl
                val token = activity.token
                val employeeType = activity.employeeType
                val date = activity.date
                // A null shift is sent as an empty string.
                val shift = activity.selectedShift ?: ""
                // LoadingState is posted before the launch so observers see it ahead of any result
                // the job posts to changeResult.
                viewModel.changeResult.setValue(LoadingState)
                viewModel.viewModelScope.launch(
                    block = SendDefaultRequestJob(
                        baseURL = baseURL,
                        token = token,
                        employeeType = employeeType,
                        date = date,
                        shift = shift,
                        viewModel = viewModel
                    )
                )
                (holder as AlertDialog).dismiss()
            }

            2 -> {
                (target as AlertDialog).dismiss()
                // Here the dialog arrived as target and the activity as holder, which is the
                // reverse of modes 0, 1, 3 and 4.
                val activity = holder as ClockInOutActivity
                if (!activity.isOffline) {
                    if (activity.isUploadImage) {
                        val calendar = Calendar.getInstance()
                        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                        // On a Friday (DAY_OF_WEEK equal to Calendar.FRIDAY) a clock-out skips the
                        // image upload and submits directly; any other day, or a clock-in, uploads
                        // the image.
                        if (dayOfWeek == Calendar.FRIDAY &&
                            activity.presenceAction == "out"
                        ) {
                            activity.submitPresence()
                        } else {
                            // The smallest recorded distance is used, e.g. [120.5, 40.2, 88.0]
                            // gives 40.2; an empty list gives 0.0.
                            activity.distance =
                                activity.distances.minOrNull() ?: 0.0
                            // With no image file nothing is submitted and loading is not shown,
                            // yet isUploaded is still set below.
                            activity.imageFile?.let { file ->
                                // Cancelled with the screen's view model when the screen is left.
                                val uiScope =
                                    activity.viewModel.viewModelScope
                                activity.setLoading(true)
                                uiScope.launch { ClockInSubmitTask(activity, file) }
                            }
                        }
                    } else {
                        activity.submitPresence()
                    }
                    // Set on every online path, including the one where imageFile was null.
                    activity.isUploaded = true
                } else {
                    // Offline, no request is made here; the record goes through saveLogAndNavigate
                    // instead.
                    activity.saveLogAndNavigate()
                }
            }

            3 -> {
                val activity = target as PrivacyPolicyActivity
                val sharedPreferences =
                    activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // apply writes asynchronously; the flag is recorded before navigating, whichever
                // screen follows.
                editor.putBoolean("privacy_policy_shown", true)
                editor.apply()
                // Hawk is initialised before contains is queried; a stored user_key selects
                // MainActivity, otherwise LoginActivity, and either way this screen finishes.
                Hawk.init(activity).build()
                if (Hawk.contains("user_key")) {
                    val intent =
                        Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val intent =
                        Intent(activity, LoginActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
                (holder as AlertDialog).dismiss()
            }

            4 -> {
                val activity = target as AddUpdatePerformanceActivity
                val i =
                    Intent(activity, JobListActivity::class.java)
                // The duration text and its id are cleared after launching the picker, so no
                // duration remains tied to the previously chosen job.
                activity.jobLauncher.launch(i)
                val addUpdateBinding = holder as ActivityAddUpdatePerformanceBinding
                addUpdateBinding.durationInput.text.clear()
                activity.duration = ""
                activity.durationId = ""
            }

            5 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
                // This mode's dialog is the appcompat AlertDialog, while modes 1, 3 and the
                // fallback cast to android.app.AlertDialog.
                val activity = holder as PerformanceActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Reached by every mode not matched above, not just one.
                val activity = target as PerformanceDetailActivity
                val viewModel = activity.viewModel.value as StatusHolder
                // If token or idDataKinerja is null, toString passes the text "null" to the
                // request.
                val token = activity.token.toString()
                val id = activity.idDataKinerja.toString()
                viewModel.deleteResult.setValue(LoadingState)
                viewModel.viewModelScope.launch(
                    block = StatusCoroutine(
                        token = token,
                        id = id,
                        viewModel = viewModel
                    )
                )
                (holder as AlertDialog).dismiss()
            }
        }
    }
}

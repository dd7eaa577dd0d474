/*
 * Sends the performance form held by AddUpdatePerformanceActivity when the confirmation dialog's
 * action button is pressed. kind 0 updates the entry named by performanceId, and any other kind
 * submits a new one. Both branches read the same activity fields, mark their view model LiveData
 * as loading, start the request in viewModelScope, and close the dialog at once without waiting
 * for the reply.
 */
package app.performance.listener

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.LoadingState
import app.performance.submitPerformance
import app.performance.updatePerformance
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity

class DialogButtonListener(
    val activity: AddUpdatePerformanceActivity,
    val dialog: AlertDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val vm = activity.viewModel
                // Nullable activity fields pass through toString, so a null value is sent as the
                // text "null".
                val bearer = activity.token.toString()
                val id = activity.performanceId.toString()
                // durationId holds the id returned as "idDuration" from the duration list.
                val jobType = activity.durationId
                val day = activity.workDate.toString()
                val start = activity.startTime.toString()
                val end = activity.endTime.toString()
                val desc = activity.description.toString()
                // This is set on the main thread before the coroutine is launched, so observers
                // see the loading state before the request begins.
                vm.updateResult.setValue(LoadingState)
                vm.viewModelScope.launch {
                    updatePerformance(
                        bearer, id, jobType, day, start, end, desc, vm
                    )
                }
                dialog.dismiss()
            }
            else -> {
                val vm = activity.viewModel
                val bearer = activity.token.toString()
                val jobType = activity.durationId
                val day = activity.workDate.toString()
                val start = activity.startTime.toString()
                val end = activity.endTime.toString()
                val desc = activity.description.toString()
                vm.submitResult.setValue(LoadingState)
                vm.viewModelScope.launch {
                    submitPerformance(
                        bearer, jobType, day, start, end, desc, vm
                    )
                }
                dialog.dismiss()
            }
        }
    }
}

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

    /**
     * kind 0 sends an update for performanceId and any other kind a new entry. Null fields go out
     * as the text "null".
     */
    override fun onClick(v: View) {
        val d = dialog
        val act = activity
        when (kind) {
            0 -> {
                val vm = act.viewModel
                val bearer = act.token.toString()
                val id = act.performanceId.toString()
                // selectedEnd holds the id returned as "idDuration" from the duration list.
                val jobType = act.selectedEnd
                val day = act.firstInput.toString()
                val start = act.secondInput.toString()
                val end = act.thirdInput.toString()
                val desc = act.inputText.toString()
                // LoadingState is emitted before the launch so the observer shows progress. The
                // dialog closes without waiting for the result.
                vm.updateFlow.setValue(LoadingState)
                vm.viewModelScope.launch {
                    updatePerformance(
                        bearer, id, jobType, day, start, end, desc, vm
                    )
                }
                d.dismiss()
            }
            else -> {
                val vm = act.viewModel
                val bearer = act.token.toString()
                val jobType = act.selectedEnd
                val day = act.firstInput.toString()
                val start = act.secondInput.toString()
                val end = act.thirdInput.toString()
                val desc = act.inputText.toString()
                vm.submitFlow.setValue(LoadingState)
                vm.viewModelScope.launch {
                    submitPerformance(
                        bearer, jobType, day, start, end, desc, vm
                    )
                }
                d.dismiss()
            }
        }
    }
}

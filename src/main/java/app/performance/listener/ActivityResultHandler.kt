package app.performance.listener

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity

class ActivityResultHandler(
    val activity: AddUpdatePerformanceActivity,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    /**
     * kind 0 handles the job pick and any other kind the duration pick. A result code other than
     * RESULT_OK changes nothing. A missing extra is stored as the text "null".
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data
                    activity.jobId = extras?.getStringExtra("idJob").toString()
                    activity.jobName = extras?.getStringExtra("job").toString()

                    // The durations belong to the job, so the one chosen earlier is cleared.
                    activity.durationId = ""
                    activity.duration = ""

                    val b = activity.binding
                    b.jobInput.setText(activity.jobName)
                    b.durationInput.setText(activity.duration)
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data
                    activity.durationId = extras?.getStringExtra("idDuration").toString()
                    activity.duration = extras?.getStringExtra("duration").toString()

                    val b = activity.binding
                    b.jobInput.setText(activity.jobName)
                    b.durationInput.setText(activity.duration)
                }
            }
        }
    }
}

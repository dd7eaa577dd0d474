package app.performance.listener

import android.widget.EditText
import app.result.a_2
import app.result.b_2
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity

class ActivityResultHandler(
    val activity: AddUpdatePerformanceActivity,
    val kind: Int
) : b_2 {

    /**
     * kind 0 handles the job pick and any other kind the duration pick. A result code other than
     * -1 (RESULT_OK) changes nothing. A missing extra is stored as the text "null".
     */
    override fun b(o: Any) {
        val result = o as a_2
        when (kind) {
            0 -> {
                if (result.f == -1) {
                    val extras = result.g
                    activity.selectedDate = extras?.getStringExtra("idJob").toString()
                    activity.selectedStart = extras?.getStringExtra("job").toString()

                    // Both fields are rewritten, so the duration chosen earlier stays shown beside
                    // the new job.
                    val selectedJob = activity.selectedStart

                    val b = activity.binding
                    (b.bottomRightSize as EditText).setText(selectedJob)
                    (b.bottomLeftSize as EditText).setText(activity.selectedUnit)
                }
            }
            else -> {
                if (result.f == -1) {
                    val extras = result.g
                    activity.selectedEnd = extras?.getStringExtra("idDuration").toString()
                    activity.selectedUnit = extras?.getStringExtra("duration").toString()

                    val b = activity.binding
                    (b.bottomRightSize as EditText).setText(activity.selectedStart)
                    (b.bottomLeftSize as EditText).setText(activity.selectedUnit)
                }
            }
        }
    }
}

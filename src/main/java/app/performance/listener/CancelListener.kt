package app.performance.listener

import android.content.DialogInterface

/**
 * Cancel listener of the date and time pickers: kind 0 start time, 1 date, 2 end time (the
 * work-log form) and 3 the service date (ServiceActivity). Cancelling only closes the picker; the
 * field keeps its value.
 */
class CancelListener(
    val activity: Any,
    val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {}
}

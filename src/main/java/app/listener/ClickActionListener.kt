/*
 * Dispatches a click on the action code and casts the three untyped values to whatever each code
 * expects. Code 0 opens a map location, and codes 1 and 2 hand a value pair back as the current
 * activity's result and close it. Code 3 starts an in-app update flow and dismisses its dialog,
 * and every other code opens DisposisiLanjutanActivity with DisposisiActivity's items. A
 * combination of values that does not match the code fails with a ClassCastException at click
 * time.
 */
package app.listener

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiActivity
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiLanjutanActivity
import id.go.valdazo.epresence.ui.activity.epresence.PersonalInformationActivity
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import app.adapter.VelletraAdapter
import com.google.android.play.core.appupdate.AppUpdateInfo
import support.pendingIntent
import support.used

class ClickActionListener(
        val string: Any?,
        val string1: Any?,
        val activity: Any?,
        val action: Int
) : View.OnClickListener {
    /**
     * Takes action before activity and only String values for the first two, then reorders them
     * into the primary constructor.
     */
    constructor(string: String?, string1: String?, action: Int, activity: Any?) : this(string, string1, activity, action)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The two values become the pair after loc:, so -6.2 and 106.8 give
                // q=loc:-6.2,106.8.
                val mapUri = "http://maps.google.com/maps?q=loc:${string as String?},${string1 as String?}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))
                // Setting the package restricts the view intent to the Google Maps app.
                intent.setPackage("com.google.android.apps.maps")
                ((activity as VelletraAdapter).context as PersonalInformationActivity).startActivity(intent)
            }
            1 -> {
                val optionAdapter = activity as PresenceAdapter
                (optionAdapter.context as Activity).apply {
                    // setResult comes before finish, so the calling activity receives RESULT_OK
                    // with the extras.
                    setResult(
                            Activity.RESULT_OK,
                            Intent(optionAdapter.context, AddUpdatePerformanceActivity::class.java).also {
                                it.putExtra("idDuration", string as String?)
                                it.putExtra("duration", string1 as String?)
                            }
                    )
                    finish()
                }
            }
            2 -> {
                val optionAdapter = activity as PresenceAdapter
                (optionAdapter.context as Activity).setResult(
                        Activity.RESULT_OK, Intent(optionAdapter.context, AddUpdatePerformanceActivity::class.java).also {
                    // Same as code 1, but with the job keys in place of the duration keys.
                    it.putExtra("idJob", string as String?)
                    it.putExtra("job", string1 as String?)
                })
                (optionAdapter.context as Activity).finish()
            }
            3 -> {
                val mainActivity = string as MainActivity
                // fails when the update manager has not been initialised yet
                mainActivity.appUpdateManager
                val updateInfo = string1 as AppUpdateInfo?
                if (updateInfo != null) {
                    val pendingIntent = updateInfo.pendingIntent
                    // an update flow can only be started once per info
                    if (pendingIntent != null && !updateInfo.used) {
                        // The info is marked used before launching, so a second click cannot start
                        // another flow with it.
                        updateInfo.used = true
                        // Request code 123 identifies this flow's result when it comes back to
                        // MainActivity.
                        mainActivity.startIntentSenderForResult(pendingIntent.intentSender, 123, null, 0, 0, 0, null)
                    }
                }
                (activity as AlertDialog).dismiss()
            }
            else -> {
                val items = (activity as DisposisiActivity).items
                // With no items nothing is launched, and the adapter shows message dialog 3
                // instead; adapter!! throws if the adapter is null.
                if (items.isNotEmpty()) {
                    activity.startActivity(Intent(this.activity.applicationContext, DisposisiLanjutanActivity::class.java).apply {
                        putParcelableArrayListExtra("LIST", items)
                        putExtra("id_surat", string as String?)
                        putExtra("id_histori", string1 as String?)
                    })
                } else {
                    (activity as DisposisiActivity).apply { this.adapter!!.showMessageDialog(3) }
                }
            }
        }
    }
}

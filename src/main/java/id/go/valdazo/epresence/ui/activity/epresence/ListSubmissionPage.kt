package id.go.valdazo.epresence.ui.activity.epresence

import android.content.Context
import android.content.Intent

/**
 * The list of the user's submissions that the service and success screens open: the presence
 * lists, whose second page is the service history.
 */
fun Context.listSubmissionPage(): Intent = Intent(this, PresenceListActivity::class.java)

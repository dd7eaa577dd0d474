package id.go.valdazo.epresence.ui.activity.epresence

import android.content.Context
import android.content.Intent

/**
 * The list where a submitted presence shows up: the presence list, whose tabs hold the attendance
 * records and the business-travel submissions.
 */
fun Context.listSubmissionPage(): Intent = Intent(this, PresenceListActivity::class.java)

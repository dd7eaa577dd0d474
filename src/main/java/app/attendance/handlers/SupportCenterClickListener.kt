/*
 * Handles the support-center screen's buttons by kind: 0 goes back, 1 opens a prefilled chat
 * message to support, 2 opens a fixed location in the maps app, and any other kind opens
 * FaqActivity. The chat message greets by part of day and names the user, NIP and unit read from
 * the activity.
 */
package app.attendance.handlers

import android.content.ActivityNotFoundException
import android.net.Uri
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import id.go.valdazo.epresence.ui.activity.epresence.FaqActivity
import id.go.valdazo.epresence.ui.activity.epresence.SupportCenterActivity
import java.text.SimpleDateFormat
import java.util.Date

class SupportCenterClickListener(
    private val activity: SupportCenterActivity,
    private val kind: Int,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Times parsed with this pattern have no date part, so they all fall on the same
                // day. That is why the current time is formatted and then parsed again: the
                // comparisons below then compare only the time of day.
                val sdf = SimpleDateFormat("HH:mm:ss")
                val nowText = sdf.format(Date())
                val morningStart = sdf.parse("00:01:00")
                val morningEnd = sdf.parse("12:00:00")
                val afternoonStart = sdf.parse("12:01:00")
                val afternoonEnd = sdf.parse("15:00:00")
                val eveningStart = sdf.parse("15:01:00")
                val eveningEnd = sdf.parse("18:00:00")

                val now = sdf.parse(nowText)

                // If parsing gives null, activity.partOfDay keeps whatever value it held before.
                if (now != null) {
                    // Each part of the day runs up to the next one's start, so 12:00:30 is still
                    // morning; before 00:01 it is night.
                    if (!now.before(morningStart) && now.before(afternoonStart)) {
                        activity.partOfDay = "pagi"
                    } else if (!now.before(afternoonStart) && now.before(eveningStart)) {
                        activity.partOfDay = "siang"
                    } else if (!now.before(eveningStart) && now.before(eveningEnd)) {
                        activity.partOfDay = "sore"
                    } else {
                        activity.partOfDay = "malam"
                    }
                }

                // For example, 15:00:30 is still before 15:01:00 and so counts as "siang", while
                // 18:00:00 is not before eveningEnd and falls through to "malam".
                val greeting = activity.partOfDay
                val name = activity.userName
                val nip = activity.userNip
                val unit = activity.unitName

                // Uri.encode escapes the whole message, so its spaces and punctuation stay inside
                // the single text query value.
                val uri =
                    "https://api.whatsapp.com/send?phone=" + "+6280000000000" + "&text=" + Uri.encode("Selamat $greeting, " + "Bapak/Ibu. " +
                            "Saya $name dengan NIP " + nip +
                            " dari $unit " + "ingin bertanya perihal e-Presence/e-Letter.")
                val sendIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
                try {
                    activity.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    // This toast is shown when no installed app can handle the link.
                    Toast.makeText(activity, "WhatsApp belum diinstal", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val latlong = "-7.0000000,110.0000000"
                val uri = "http://maps.google.com/maps?q=loc:$latlong"

                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri.toUri())
                // This limits the intent to the maps app package, so no other app is offered to
                // open the location.
                intent.setPackage("com.google.android.apps.maps")
                activity.startActivity(intent)
            }
            else -> {
                activity.startActivity(Intent(activity, FaqActivity::class.java))
            }
        }
    }

}

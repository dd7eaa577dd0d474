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

/**
 * kind 0 goes back, 1 opens a WhatsApp chat, 2 opens a map location, and any other value opens the
 * FAQ screen.
 */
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
                // The current time and the bounds are parsed with the same "HH:mm:ss" pattern, so
                // they share one date and compare by time of day only.
                val sdf = SimpleDateFormat("HH:mm:ss")
                val _t = sdf.format(Date())
                val date1 = sdf.parse("00:01:00")
                val date2 = sdf.parse("12:00:00")
                val date3 = sdf.parse("12:01:00")
                val date4 = sdf.parse("15:00:00")
                val date5 = sdf.parse("15:01:00")
                val date6 = sdf.parse("18:00:00")

                val then = sdf.parse(_t)

                // If parsing gives null, activity.time keeps whatever value it held before.
                if (then != null) {
                    // Each part of the day runs up to the next one's start, so 12:00:30 is still
                    // morning; before 00:01 it is night.
                    if (!then.before(date1) && then.before(date3)) {
                        activity.time = "pagi"
                    } else if (!then.before(date3) && then.before(date5)) {
                        activity.time = "siang"
                    } else if (!then.before(date5) && then.before(date6)) {
                        activity.time = "sore"
                    } else {
                        activity.time = "malam"
                    }
                }

                val greeting = activity.time
                val name = activity.name
                val nip = activity.nip
                val unit = activity.organization

                val uri =
                    "https://api.whatsapp.com/send?phone=" + "+6280000000000" + "&text=" + Uri.encode("Selamat $greeting, " + "Bapak/Ibu. " +
                            "Saya $name dengan NIP " + nip +
                            " dari $unit " + "ingin bertanya perihal e-Presence/e-Letter.")
                val sendIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
                // If no app can open the link, a short toast is shown instead.
                try {
                    activity.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "WhatsApp belum diinstal", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val latlong = "-7.0000000,110.0000000"
                val uri = "http://maps.google.com/maps?q=loc:$latlong"

                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri.toUri())
                // The intent is limited to the Google Maps package, so only that app can receive
                // it.
                intent.setPackage("com.google.android.apps.maps")
                activity.startActivity(intent)
            }
            else -> {
                activity.startActivity(Intent(activity, FaqActivity::class.java))
            }
        }
    }

}

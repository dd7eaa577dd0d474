/*
 * Posts the letters reminder when its broadcast arrives. On each call it ensures the channel
 * exists, builds a PendingIntent that opens VelletraActivity, and shows one auto-cancelling
 * notification with a fixed ID.
 */
package id.go.valdazo.epresence.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity

/**
 * The letters reminder: the alarm VelletraFragment sets fires here and posts a notification that
 * opens the letters.
 */
class VelletraServiceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O. Creating a channel whose ID already
        // exists does nothing, so this is safe to repeat on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.letters_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Request code 0 with the same target intent yields the same PendingIntent on every
        // reminder.
        val open = PendingIntent.getActivity(context, 0, Intent(context, VelletraActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_letters)
            .setContentTitle(context.getString(R.string.letters_reminder_title))
            .setContentText(context.getString(R.string.letters_reminder_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed ID 12 makes each new reminder replace the one still showing instead of
        // stacking a second.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "letters_reminder"
        const val NOTIFICATION_ID = 12
    }
}

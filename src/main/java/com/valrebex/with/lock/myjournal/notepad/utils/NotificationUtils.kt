/*
 * On construction, prepares a reminder notification on the "ReminderChannel" channel and leaves
 * the builder in notificationBuilder, with the given date as subtext. Posting it through manager
 * is left to the caller.
 */
package com.valrebex.with.lock.myjournal.notepad.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valrebex.with.lock.myjournal.notepad.R

/**
 * Builds the reminder notification that AlarmBroadcastReceiver posts when a reminder time comes;
 * tapping it opens the app. Creates its channel first.
 */
class NotificationUtils(context: Context, date: String) {
    private val CHANNEL_ID = "ReminderChannel"
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    var notificationBuilder: NotificationCompat.Builder? = null

    init {
        // Notification channels exist only from API 26; on older versions the builder's channel ID
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Request code 0 with the package's launcher intent, so tapping reopens the app at its
        // launcher entry. The immutable flag keeps the intent from being changed by others.
        val openApp = PendingIntent.getActivity(
            context, 0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )
        // The notification is only configured here, not built. setAutoCancel dismisses it when
        // tapped.
        notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_alarm_on_24)
            .setContentTitle("Diary Reminder")
            .setContentText("Time to write in your diary")
            .setSubText(date)
            .setContentIntent(openApp)
            .setAutoCancel(true)
    }
}

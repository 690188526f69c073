/*
 * Schedules a one-shot wake-up alarm and keeps a foreground notification up while it is pending,
 * driven by the "status" and "timeInMillis" extras of each start intent. A "start" request sets an
 * exact idle-allowed alarm that broadcasts to AlarmBroadcastReceiver. It then ensures the
 * notification channel exists and promotes the service to the foreground with a notification that
 * opens ReminderActivity. A "stop" request drops the foreground state and ends the service. Any
 * exception during handling is logged and the service stops itself.
 */
package com.valrebex.with.lock.myjournal.notepad.Services

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.valrebex.with.lock.myjournal.notepad.BroadCastReceiver.AlarmBroadcastReceiver
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity.ReminderActivity
import java.util.Calendar

open class ForegroundService : Service() {
    private val CHANNEL_ID = "ForegroundService Kotlin"
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Falls back to 100 ms since the epoch when the extra is missing, so a "start" without
            // a time schedules an alarm that is already in the past.
            val input: Long? = intent?.getLongExtra("timeInMillis", 100)

            // If the intent is null, this throws, the catch below logs it, and the service stops.
            val negativeAction = intent!!.getStringExtra("status")
            val calendar: Calendar = Calendar.getInstance()
            // String?.equals is null-safe, so a missing status matches neither branch and nothing
            // happens.
            if (negativeAction.equals("start")) {

                val alarmManager: AlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                val intent = Intent(this, AlarmBroadcastReceiver::class.java)
                // Request code 0 with the same receiver intent yields a matching PendingIntent on
                // each start, so AlarmManager replaces any earlier alarm rather than adding
                // another.
                val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                // RTC_WAKEUP uses wall-clock milliseconds and wakes the device, and this call may
                // fire even in Doze.
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    input!!,
                    pendingIntent
                )
                // On Android O and later, the channel must exist before a notification posted on
                // it can show.
                createNotificationChannel()

                val notificationIntent = Intent(this, ReminderActivity::class.java)
                val pendingIntent1 = PendingIntent.getActivity(
                    this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                )

                val notification = NotificationCompat.Builder(this, CHANNEL_ID.toString())
                    .setContentTitle("Your alarm has been set")
                    .setContentText("Alarm")
                    .setSmallIcon(R.drawable.ic_baseline_alarm_on_24)
                    .setContentIntent(pendingIntent1)
                    .setChannelId(CHANNEL_ID)
                    .setAutoCancel(false)
                    .setSound(null)
                    .build()

                startForeground(1, notification)
            } else if (negativeAction.equals("stop")) {
                // Passing true also removes the notification posted by startForeground.
                stopForeground(true)
                stopSelf()
            }
        } catch (e: Exception) {
            Log.e("ForegroundService", "onStartCommand failed", e)
            stopSelf()

        }

        // Asks the system to recreate the service after it is killed, and that restart can deliver
        // a null intent.
        return START_STICKY

    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }
    }
}

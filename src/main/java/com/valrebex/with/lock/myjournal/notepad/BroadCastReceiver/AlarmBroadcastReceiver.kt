package com.valrebex.with.lock.myjournal.notepad.BroadCastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.valrebex.with.lock.myjournal.notepad.Services.ForegroundService
import com.valrebex.with.lock.myjournal.notepad.utils.NotificationUtils
import java.util.Calendar

/**
 * Runs when the timer ends. It shows the notification and asks ForegroundService to stop.
 */
class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        try {
            val date = Calendar.getInstance().time.toString()
            val utils = NotificationUtils(context, date)
            val notification = utils.notificationBuilder!!.build()
            // Fixed id 150 makes a later alarm replace the earlier notification instead of adding
            // another.
            utils.manager.notify(150, notification)

            //Set service off after timer done
            val foreGroundIntent = Intent(context, ForegroundService::class.java)
            foreGroundIntent.putExtra("timeInMillis", 1)
            foreGroundIntent.putExtra("status", "stop")

            // Stopped directly, so no foreground start is needed while the app is in the
            // background. Failures here are silently ignored.
            context.stopService(foreGroundIntent)
        } catch (ex: Exception) {
        }

    }

}

/*
 * Picks and posts one reminder notification each time this broadcast arrives, based on the notes
 * stored in the database. onReceive reads all notes on an IO coroutine and chooses by their count:
 * no notes gives a random quote loaded from the quotes.json asset, up to 28 notes gives a
 * reflection prompt, and more notes give a monthly reminder for each note dated in the current
 * month. All three builders share one channel, one launch intent and notification id 1, so a later
 * post replaces an earlier one.
 */
package com.elneren.main.data.receivers

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.RemoteViews
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valrebex.with.lock.myjournal.notepad.models.QuoteModel
import com.google.gson.Gson
import com.elneren.database.MaxDatabase
import com.elneren.main.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Filled by getJsonDataFromAsset, which appends without clearing, and read only by
     * showDailyQuoteNotification.
     */
    var quotationArrayList = ArrayList<QuoteModel>()
    val channelId = "customChannelId"

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips all work, and the database is opened with the application context.
        context?.let {
            val db  = MaxDatabase.getInstance(context.applicationContext)
            CoroutineScope(Dispatchers.IO).launch {
                val currentDate = LocalDate.now()
                val formatter = DateTimeFormatter.ofPattern("MMM/dd/yyyy", Locale.US)
                // The query and all notification posting run off the main thread inside this
                // coroutine.
                val entries = db.noteDao().getAll()

                if (entries.isEmpty()) {
                    showDailyQuoteNotification(it)
                    return@launch
                }
                // Example: 28 notes give the reflection prompt, while 29 notes fall through to the
                // else branch.
                when (entries.size) {
                    in 1..28 -> {
                        showTimeToReflectNotification(it)
                        return@launch
                    }

                    else -> {
                        // One notification is posted per matching note, all with id 1. So 3 notes
                        // from this month post three times but leave only one shown, and with no
                        // match nothing is posted.
                        for (entry in entries) {
                            try {
                                // Entries whose date does not fit MMM/dd/yyyy are logged and
                                // skipped. The month name is read in English, as notes write it.
                                val entryDate = LocalDate.parse(entry.date, formatter)
                                // Only the month is compared, so a note from the same month of an
                                // earlier year also matches.
                                if (entryDate.month == currentDate.month)
                                    showMonthlyReminderNotification(it)
                            } catch (e: DateTimeParseException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showTimeToReflectNotification(context: Context) {

        // Request code 0 and the package's launch intent are used by all three builders, so
        // tapping any of them opens the app's launcher activity.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_MUTABLE
        )

        val customView = RemoteViews(context.packageName, R.layout.custom_notification_layout_time)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon)
            .setContent(customView)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Show the notification using NotificationManagerCompat
        val notificationManager = NotificationManagerCompat.from(context)
        // Without the POST_NOTIFICATIONS grant the method returns quietly and nothing is shown.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Id 1 is shared with the other two notifications, so this replaces whichever of them is
        // showing.
        notificationManager.notify(1, builder.build())
    }

    private fun showMonthlyReminderNotification(context: Context) {

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_MUTABLE
        )

        val customView = RemoteViews(context.packageName, R.layout.custom_notification_layout_month)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon)
            .setContentIntent(pendingIntent)
            .setContent(customView)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Show the notification using NotificationManagerCompat
        val notificationManager = NotificationManagerCompat.from(context)
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(1, builder.build())
    }

    private fun showDailyQuoteNotification(context: Context) {

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_MUTABLE
        )

        val customView =
            RemoteViews(context.packageName, R.layout.custom_notification_layout_quotation)
        // Quotes are loaded before picking. If loading adds nothing, random() throws
        // NoSuchElementException, and it does the same for an author whose quote list is empty.
        getJsonDataFromAsset(context)
        val quote = quotationArrayList.random()
        // The title shows the author key taken from the JSON, and the body shows one random quote
        // by that author.
        customView.setTextViewText(R.id.quoteTitle, quote.auther)
        customView.setTextViewText(R.id.quoteContent, quote.quotes.random())


        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon)
            .setContent(customView)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Show the notification using NotificationManagerCompat
        val notificationManager = NotificationManagerCompat.from(context)
        // Permission is checked only after the asset has been read and the view filled.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(1, builder.build())
    }

    private fun getJsonDataFromAsset(context: Context) {
        val jsonString: String
        // Opening and reading the asset sit outside the try, so a missing quotes.json throws out
        // of this method instead of being logged.
        jsonString = context.applicationContext.assets.open("quotes.json")
            .bufferedReader()
            .use { it.readText() }
        try {
            val `object` = JSONObject(jsonString)
            // Expects an object under "list" that maps each author name to an object Gson can read
            // as QuoteModel.
            val jsonObject = `object`.getJSONObject("list")
            val it = jsonObject.keys()

            while (it.hasNext()) {
                val auther = it.next()
                // Each value is turned back into JSON text so Gson can parse it, and the key then
                // overwrites the author field.
                val value: Any = jsonObject[auther]
                val valueString: String = value.toString()
                val quote = Gson().fromJson(valueString, QuoteModel::class.java)
                quote.auther = auther
                quotationArrayList.add(quote)
                Timber.tag("").d(quote.toString())
            }
        } catch (e: Exception) {
            // Any parse error ends the loop, and quotes added before it stay in the list.
            e.printStackTrace()
        }
    }

}

/*
 * Drives AlarmReceiver and reads back the one notification it posts: its channel, and the three
 * text lines of its custom layout. The receiver works on a background thread, so posted polls with
 * waitUntil, and nothingPosted waits about half a second before checking that nothing appeared.
 * The tests cover the quote path reached through the alarm the dashboard schedules, and direct
 * broadcasts after saving notes in various counts and dates, with and without the notification
 * permission.
 */
package com.elneren.main.data.receivers

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.base.SplashActivity
import com.elneren.main.ui.main.openDashboard
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AlarmReceiverTest : AppTest() {
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    private fun saveNotes(count: Int, date: LocalDate) = runBlocking {
        // Dates are written as MMM/dd/yyyy with US month abbreviations, independent of the default
        // locale.
        val written = date.format(DateTimeFormatter.ofPattern("MMM/dd/yyyy", Locale.US))
        // The notes differ only in the third argument, "Day 1" to "Day n".
        MaxDatabase.getInstance(app)!!.noteDao().insertAllNotes(
            (1..count).map { Note(null, "simpleNote", "Day $it", "text", written, false, listOf(), false, null) }
        )
    }

    /** The one notification the reminder posted, as the user reads it: its three lines. */
    private fun posted(): List<String> {
        waitUntil("the reminder posted") { shadowOf(notifications).allNotifications.isNotEmpty() }
        // single fails if the receiver posted more than one notification.
        val notification: Notification = shadowOf(notifications).allNotifications.single()
        assertEquals("customChannelId", notification.channelId)
        // contentView holds remote views. Applying them into a throwaway FrameLayout inflates real
        // views, so the text is read as it would be shown.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        return listOf(R.id.notificationTitle, R.id.quoteTitle, R.id.quoteContent)
            .map { shown.findViewById<TextView>(it).text.toString() }
    }

    /** The reminder runs on a background thread; this gives it time and checks it posted nothing. */
    private fun nothingPosted() {
        // 25 rounds of 20 ms each. idle(0) runs whatever is already due without moving the clock.
        repeat(25) {
            Thread.sleep(20)
            idle(0)
        }
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    /** What the daily alarm delivers, as the dashboard set it. */
    private fun remind() {
        // An explicit intent to the receiver. idle lets onReceive run.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        idle()
    }

    @Test
    fun theDailyAlarmWithNoNotesPostsAQuoteOfTheDay() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openDashboard()
        // Firing the PendingIntent of the alarm that openDashboard scheduled does what the alarm
        // itself would do.
        shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!.send()
        idle()

        val (title, author, quote) = posted()
        assertEquals("Quote of the day", title)
        // quotes.json maps each author under "list" to a "Quotes" array. The test checks
        // membership rather than expecting one fixed text.
        val quotes = JSONObject(app.assets.open("quotes.json").bufferedReader().readText()).getJSONObject("list")
        assertTrue(author, quotes.has(author))
        val byAuthor = quotes.getJSONObject(author).getJSONArray("Quotes")
        assertTrue(quote, (0 until byAuthor.length()).any { byAuthor.getString(it) == quote })
        val tapped = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
        // The tap intent names an alias, and the package manager resolves its target activity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.getActivityInfo(tapped.component!!, 0).targetActivity)
    }

    @Test
    fun theReminderFollowsHowManyNotesThereAreAndWhenTheyWereWritten() {
        val lastMonth = LocalDate.now().minusMonths(1)
        saveNotes(28, lastMonth)
        remind()
        // Without POST_NOTIFICATIONS granted, the 28 notes from last month produce no
        // notification.
        nothingPosted()

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        remind()
        assertEquals(listOf("Time to reflect", "How was your day?"), posted().take(2))
        // Clears the shade so that single in the next posted call sees only the next notification.
        notifications.cancelAll()

        // With a 29th note from last month, nothing is expected to be posted.
        saveNotes(1, lastMonth)
        remind()
        nothingPosted()

        saveNotes(1, LocalDate.now())
        val locale = Locale.getDefault()
        try {
            // Adds one note dated today and runs under a German default locale. The test expects
            // the English title "Monthly reminder". finally restores the locale so later tests are
            // not affected.
            Locale.setDefault(Locale.GERMANY)
            remind()
            assertEquals("Monthly reminder", posted()[0])
        } finally {
            Locale.setDefault(locale)
        }
    }
}

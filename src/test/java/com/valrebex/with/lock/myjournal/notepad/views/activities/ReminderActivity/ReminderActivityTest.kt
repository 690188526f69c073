/*
 * Follows a reminder from the note's or checklist's reminder button to the posted notification.
 * The set button on ReminderActivity starts ForegroundService, and the test drives that service by
 * hand through Robolectric. The service schedules one RTC_WAKEUP alarm aimed at
 * AlarmBroadcastReceiver. When fired, that alarm posts notification 150 and stops the service. The
 * tests also check that every PendingIntent is immutable and that a time already passed today is
 * set for the next day.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.view.View
import android.widget.Button
import android.widget.TimePicker
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.WriteNote.WriteNote
import com.valrebex.with.lock.myjournal.notepad.BroadCastReceiver.AlarmBroadcastReceiver
import com.valrebex.with.lock.myjournal.notepad.Services.ForegroundService
import com.valrebex.with.lock.myjournal.notepad.views.activities.checkList.CheckListActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ReminderActivityTest : AppTest() {

    @Test
    fun noteReminderButtonSetsAnAlarmWhoseNotificationIsPosted() {
        val dashboard = start(DashboardActivity::class.java)
        dashboard.findViewById<View>(R.id.btn_text).performClick()
        val note = start(WriteNote::class.java, nextStarted()!!)
        note.findViewById<View>(R.id.reminder_btn).performClick()

        val intent = nextStarted()!!
        assertEquals(ReminderActivity::class.java.name, intent.component!!.className)
        val reminder = start(ReminderActivity::class.java, intent)
        // Android 12+ refuses a PendingIntent that is neither immutable nor mutable.
        assertTrue(shadowOf(reminder.pendingIntent).isImmutable)
        val picker = reminder.findViewById<TimePicker>(R.id.timePicker)
        // The hour is one ahead of now. The modulo keeps it in range: 23 + 1 gives 0.
        val hour = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1) % 24
        picker.hour = hour
        picker.minute = 30
        reminder.findViewById<Button>(R.id.set_reminder_btn).performClick()
        assertEquals("Alarm has been set", ShadowToast.getTextOfLatestToast())
        assertTrue(reminder.isFinishing)

        // The service the screen started sets the alarm and shows that it is set.
        val start = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, start.component!!.className)
        val controller = Robolectric.buildService(ForegroundService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        val ongoing = shadowOf(service).lastForegroundNotification
        assertEquals("Your alarm has been set", ongoing.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(shadowOf(ongoing.contentIntent).isImmutable)
        // Android 14+ starts a foreground service only with a type from the manifest.
        assertNotEquals(0, app.packageManager.getServiceInfo(ComponentName(app, ForegroundService::class.java), 0).foregroundServiceType)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single throws if no alarm, or more than one alarm, targets the receiver. The alarm is
        // found by its PendingIntent's saved component, not by its time.
        val alarm = alarms.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component?.className == AlarmBroadcastReceiver::class.java.name
        }
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(shadowOf(alarm.operation).isImmutable)
        assertEquals(hour, at[Calendar.HOUR_OF_DAY])
        assertEquals(30, at[Calendar.MINUTE])
        // Seconds are zeroed, so the alarm fires exactly at the picked hh:mm:00.
        assertEquals(0, at[Calendar.SECOND])

        // The alarm fires: the receiver posts the reminder and asks the service to stop.
        alarms.fireAlarm(alarm)
        idle()
        // getNotification(150)!! fails if no notification with id 150 was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(150)!!
        assertEquals("Diary Reminder", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Time to write in your diary", posted.extras.getString(Notification.EXTRA_TEXT))

        // The receiver's stop request shows up as the next stopped service.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun aPickedTimeIsSetForTheNextTimeItComes() {
        // Start from the calendar clockAt gives for 22:37. 23:00 is still ahead, so it is expected
        // the same day. 20:05 has already passed, so it is expected one date later.
        val evening = clockAt(22, 37)
        evening.set(Calendar.HOUR_OF_DAY, 23)
        evening.set(Calendar.MINUTE, 0)
        // Both sides are divided by 1000, so the comparison is at whole-second precision and
        // ignores milliseconds.
        assertEquals(evening.timeInMillis / 1000, alarmSetFor(23, 0) / 1000)

        evening.add(Calendar.DATE, 1)
        evening.set(Calendar.HOUR_OF_DAY, 20)
        evening.set(Calendar.MINUTE, 5)
        assertEquals(evening.timeInMillis / 1000, alarmSetFor(20, 5) / 1000)
    }

    /** Picks a time on the note's reminder screen and sets it; returns the alarm's time. */
    private fun alarmSetFor(hour: Int, minute: Int): Long {
        // Each call goes through the whole flow from the dashboard to the service. single then
        // needs exactly one receiver alarm, on the second call as well as the first.
        start(DashboardActivity::class.java).findViewById<View>(R.id.btn_text).performClick()
        start(WriteNote::class.java, nextStarted()!!).findViewById<View>(R.id.reminder_btn).performClick()
        val reminder = start(ReminderActivity::class.java, nextStarted()!!)
        reminder.findViewById<TimePicker>(R.id.timePicker).hour = hour
        reminder.findViewById<TimePicker>(R.id.timePicker).minute = minute
        reminder.findViewById<Button>(R.id.set_reminder_btn).performClick()
        // The service is run by hand here as well, since the alarm is only scheduled once
        // startCommand has run.
        Robolectric.buildService(ForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        return shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component?.className == AlarmBroadcastReceiver::class.java.name
        }.triggerAtTime
    }

    @Test
    fun checklistReminderButtonOpensTheReminder() {
        val dashboard = start(DashboardActivity::class.java)
        dashboard.findViewById<View>(R.id.btn_checklist).performClick()
        val checklist = start(CheckListActivity::class.java, nextStarted()!!)
        checklist.findViewById<View>(R.id.reminder_btn).performClick()

        // The checklist path only checks that the intent targets ReminderActivity and that the
        // screen starts from it.
        val intent = nextStarted()!!
        assertEquals(ReminderActivity::class.java.name, intent.component!!.className)
        start(ReminderActivity::class.java, intent)
    }
}

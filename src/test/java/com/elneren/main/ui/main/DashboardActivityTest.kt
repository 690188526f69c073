/*
 * Drives the dashboard through its buttons, drawer, daily alarm and premium icon, checking each
 * intent it hands to Android instead of starting the target screens. tapped and opened sit between
 * a click and nextStarted, and opened also makes the package manager resolve the intent, so an
 * undeclared activity fails. The After hook clears the remote.config property that the upgrade
 * test sets, so later tests in the same JVM run without it.
 */
package com.elneren.main.ui.main

import android.app.AlarmManager
import android.content.Intent
import android.util.Log
import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.BuildConfig
import com.elneren.main.R
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.ui.base.LanguageActivity
import com.elneren.main.ui.main.DiaryWriterActivity2.DiaryWriterActivityNew
import com.elneren.main.ui.main.TrashActivity.TrashActivity
import com.elneren.main.ui.main.WriteNote.WriteNote
import com.elneren.main.ui.main.theme.ColorStyleActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.FeedbackActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.PrivacyPolicy.PrivacyPolicy
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class DashboardActivityTest : AppTest() {

    /** Taps a view and returns what it asks Android to start. */
    private fun tapped(view: View): Intent {
        view.performClick()
        idle()
        // The !! makes a click that starts nothing fail here.
        return nextStarted()!!
    }

    /** Taps a view and returns the screen it asks Android to open, checking Android knows it. */
    private fun opened(view: View): Intent {
        val intent = tapped(view)
        // resolveActivity returns null for an activity the manifest does not declare; the intent's
        // text becomes the failure message.
        assertNotNull(intent.toString(), app.packageManager.resolveActivity(intent, 0))
        return intent
    }

    @After
    fun noRemoteConfig() {
        System.clearProperty("remote.config")
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val dash = openDashboard()
        with(dash.binding) {
            // New text notes and new checklists both carry isNewNote=true. The default of false in
            // getBooleanExtra makes a missing extra fail.
            val write = opened(btnText)
            assertEquals(WriteNote::class.java.name, write.component!!.className)
            assertTrue(write.getBooleanExtra("isNewNote", false))
            val checklist = opened(btnChecklist)
            assertEquals(CheckListActivity::class.java.name, checklist.component!!.className)
            assertTrue(checklist.getBooleanExtra("isNewNote", false))
            assertEquals(LockSettingActivity::class.java.name, opened(btnLock).component!!.className)
            assertEquals(QuotationActivity::class.java.name, opened(btnQuotes).component!!.className)
            assertEquals(DiaryWriterActivityNew::class.java.name, opened(btnSaved).component!!.className)
            // The toolbar lock icon and the Lock button lead to the same settings screen.
            assertEquals(LockSettingActivity::class.java.name, opened(toolbar.imgLockDash).component!!.className)
        }
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val dash = openDashboard()
        val screens = mapOf(
            "Lock settings" to LockSettingActivity::class.java,
            "Customize" to ColorStyleActivity::class.java,
            "Language" to LanguageActivity::class.java,
            "Trash" to TrashActivity::class.java,
            "Privacy policy" to PrivacyPolicy::class.java,
            "Feedback" to FeedbackActivity::class.java,
        )
        for ((title, screen) in screens) {
            // The title is the assertion message, so a failure names the drawer row.
            assertEquals(title, screen.name, opened(drawerItem(dash, title)).component!!.className)
        }

        // Share app wraps an ACTION_SEND in a chooser. Its EXTRA_TEXT must be the store page built
        // from BuildConfig.APPLICATION_ID.
        val chooser = tapped(drawerItem(dash, "Share app"))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )

        // The header's three icons repeat the share, feedback and privacy entries.
        val header = dash.binding.navigationViewDiary.getHeaderView(0)
        assertEquals(Intent.ACTION_CHOOSER, tapped(header.findViewById(R.id.icon1Header)).action)
        assertEquals(FeedbackActivity::class.java.name, opened(header.findViewById(R.id.icon2)).component!!.className)
        assertEquals(PrivacyPolicy::class.java.name, opened(header.findViewById(R.id.icon3)).component!!.className)

        // Exit shows the bottom sheet instead of starting anything, so nextStarted is not read.
        drawerItem(dash, "Exit").performClick()
        idle()
        assertTrue(dash.exitBottomSheet.isVisible)
    }

    @Test
    fun fingerprintItemAsksForAPasswordFirst() {
        val dash = openDashboard()
        // Three states are checked in order. With no password in use or set up, a toast shows and
        // SetPasswordNewActivity opens with source FirstTime. With use on but setup still false,
        // the same screen opens. Once the setup status is also true, the login screen opens.
        val setPassword = opened(drawerItem(dash, "Fingerprint lock"))
        assertEquals("Setup Password To Use Fingerprint Feature", ShadowToast.getTextOfLatestToast())
        assertEquals(SetPasswordNewActivity::class.java.name, setPassword.component!!.className)
        assertEquals("FirstTime", setPassword.getStringExtra("source"))

        SharedPref(app).setUsePassword(true)
        assertEquals(SetPasswordNewActivity::class.java.name, opened(drawerItem(dash, "Fingerprint lock")).component!!.className)

        SharedPref(app).setPasswordSetupStatus(true)
        assertEquals(LoginPasswordActivity::class.java.name, opened(drawerItem(dash, "Fingerprint lock")).component!!.className)
    }

    @Test
    fun setsTheDailyReminderAlarmOnceExactAlarmsAreAllowed() {
        // The shadow AlarmManager keeps the alarms the app sets, so nextScheduledAlarm shows what
        // the dashboard scheduled.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // With SCHEDULE_EXACT_ALARM denied, no alarm is set and the dashboard asks for the
        // permission through REQUEST_PERMISSIONS.
        openDashboard(exactAlarmsAllowed = false)
        assertNull(alarms.nextScheduledAlarm)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()!!.action)

        // A second dashboard, with the permission granted, sets a daily RTC_WAKEUP repeat at 10:30
        // whose operation is a broadcast.
        openDashboard()
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(10, at[Calendar.HOUR_OF_DAY])
        assertEquals(30, at[Calendar.MINUTE])
        assertTrue(alarm.operation!!.isBroadcast)
    }

    @Test
    fun theDailyReminderIsSetForTheNext1030ToCome() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // At 9:00 the same day's 10:30 is still ahead. At 12:00 it has passed, so the next day's
        // 10:30 is expected.
        val morning = clockAt(9, 0)
        openDashboard()
        morning.set(Calendar.HOUR_OF_DAY, 10)
        morning.set(Calendar.MINUTE, 30)
        // Dividing by 1000 compares whole seconds, so milliseconds between the two Calendars do
        // not matter.
        assertEquals(morning.timeInMillis / 1000, alarms.nextScheduledAlarm!!.triggerAtTime / 1000)

        val noon = clockAt(12, 0)
        openDashboard()
        noon.add(Calendar.DATE, 1)
        noon.set(Calendar.HOUR_OF_DAY, 10)
        noon.set(Calendar.MINUTE, 30)
        assertEquals(noon.timeInMillis / 1000, alarms.nextScheduledAlarm!!.triggerAtTime / 1000)
    }

    @Test
    fun upgradeAsksTheStoreAndStaysUnpaid() {
        // The after_v75 value is itself JSON text that turns inner_premium on, and that must make
        // the toolbar premium icon visible.
        val config = File.createTempFile("remote", ".json")
        config.writeText("{\"after_v75\": \"{\\\"inner_premium\\\":{\\\"value\\\":\\\"on\\\"}}\"}")
        System.setProperty("remote.config", config.path)
        // Billing logs are kept at VERBOSE, so the test can see that setup started and that the
        // service was reported unavailable on the test device.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE)
        val dash = openDashboard()
        assertEquals(View.VISIBLE, dash.binding.toolbar.icPremium.visibility)
        dash.binding.toolbar.icPremium.performClick()
        idle(3)
        val billing = ShadowLog.getLogsForTag("BillingClient").map { it.msg }
        assertTrue(billing.toString(), "Starting in-app billing setup." in billing)
        assertTrue(billing.toString(), "Billing service unavailable on device." in billing)
        // With billing unavailable, the user stays unpaid, nothing is started and the dashboard
        // stays open.
        assertFalse(checkIfUserIsPro(dash))
        assertNull(nextStarted())
        assertFalse(dash.isFinishing)
    }
}

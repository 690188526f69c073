package com.elneren.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.FileProvider
import com.elneren.database.MaxDatabase
import com.elneren.firebase.config.RemoteAdSettings
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.main.data.utils.isProcessingClick
import com.elneren.main.data.utils.mLastClickTime
import java.security.Permission
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: each test runs under the real MaxApp, which starts Koin and opens the
 * notes database; process-wide state that Robolectric does not reset between tests is reset here.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    private val timeZone = TimeZone.getDefault()

    @Before
    fun resetProcessState() {
        // The user has allowed exact alarms in the system settings (so the dashboard asks nothing).
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        isProcessingClick = false
        mLastClickTime = -1000
        RemoteDataConfig.remoteAdSettings = RemoteAdSettings()
    }

    @After
    fun stopApp() {
        TimeZone.setDefault(timeZone)
        GlobalContext.stopKoin()
        MaxDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        MaxDatabase.DatabaseBuilder::class.java.getDeclaredField("BACKUP_INSTANCE")
            .apply { isAccessible = true }.set(MaxDatabase.DatabaseBuilder, null)
        // FileProvider keeps the first app data folder it saw; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Starts the activity as Android does and lets its start-up run. */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
        idle()
        return activity
    }

    /** Lets posted work and timers run, as the given time passes. */
    fun idle(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Waits for work on background threads (database writes), letting the main looper run. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The texts of the snackbars an action shows on the activity, caught as they are added. */
    fun snackbars(activity: Activity, action: () -> Unit): List<String> {
        val shown = ArrayList<String>()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child is Snackbar.SnackbarLayout) {
                    shown += child.findViewById<TextView>(R.id.snackbar_text).text.toString()
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        action()
        idle()
        content.setOnHierarchyChangeListener(null)
        return shown
    }

    /** Stops the JVM's exit and reports the status the app asked for. */
    private class ExitCalled(val status: Int) : SecurityException()

    /** Runs an action that ends the app; returns the exit status it asked for, or null. */
    fun exitStatus(action: () -> Unit): Int? = try {
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        action()
        null
    } catch (exit: ExitCalled) {
        exit.status
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(null)
    }

    /**
     * Sets the local clock to the given time of day by shifting the default time zone; returns
     * that moment.
     */
    fun clockAt(hour: Int, minute: Int): Calendar {
        val day = 24 * 3600_000
        // Whole seconds, so that the local seconds start with the system's.
        var offset = ((hour * 60 + minute) * 60_000 - System.currentTimeMillis() % day / 1000 * 1000).toInt()
        if (offset >= day / 2) offset -= day
        if (offset < -day / 2) offset += day
        TimeZone.setDefault(SimpleTimeZone(offset, "Test"))
        return Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    }

    /** The activity the app asked Android to start last, consumed. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}

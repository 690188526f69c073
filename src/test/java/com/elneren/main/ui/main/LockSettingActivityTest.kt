package com.elneren.main.ui.main

import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

class LockSettingActivityTest : AppTest() {

    /** The dashboard's lock button opens the lock settings, as the app does. */
    private fun openLockSettings(): ActivityController<LockSettingActivity> {
        val dashboard = startDashboard()
        dashboard.binding.btnLock.performClick()
        idle()
        val intent = nextStarted()!!
        assertEquals(LockSettingActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(LockSettingActivity::class.java, intent).setup()
        idle()
        return controller
    }

    @Test
    fun passwordSwitchTurnsTheLockOnAndOffAndFingerprintIsNotAvailable() {
        SharedPref(app).setPassword("[1, 2, 3, 4]")
        SharedPref(app).passwordType = "PIN"
        SharedPref(app).setPasswordSetupStatus(true)
        val lock = openLockSettings().get()
        assertFalse(lock.binding.passwordSwitch.isChecked)

        lock.binding.passwordSwitch.performClick()
        assertTrue(SharedPref(app).isUsePassword)
        assertNull(nextStarted())

        lock.binding.passwordSwitch.performClick()
        assertFalse(SharedPref(app).isUsePassword)

        // There is no fingerprint hardware: the switch says so, goes back off and saves nothing.
        assertEquals(
            "Finger Print not available.",
            lock.snackbarAfter { lock.binding.passwordSwitchFinger.performClick() }
        )
        assertFalse(lock.binding.passwordSwitchFinger.isChecked)
        assertEquals("false", SharedPref(app).toggleFinger)
    }

    @Test
    fun withoutAPasswordTheLockRowsOpenPasswordSetup() {
        val controller = openLockSettings()
        val lock = controller.get()
        for (row in listOf<View>(lock.binding.passwordSwitch, lock.binding.const1, lock.binding.const2)) {
            row.performClick()
            val setup = nextStarted()!!
            assertEquals(SetPasswordNewActivity::class.java.name, setup.component!!.className)
            assertEquals("other", setup.getStringExtra("source"))
            // Back from setup with nothing saved, the switch shows the lock off again.
            controller.pause().resume()
            assertFalse(lock.binding.passwordSwitch.isChecked)
        }
        assertFalse(SharedPref(app).isUsePassword)

        // With a password set up, tapping the row turns the lock on as the switch does.
        SharedPref(app).setPasswordSetupStatus(true)
        lock.binding.const1.performClick()
        assertTrue(lock.binding.passwordSwitch.isChecked)
        assertTrue(SharedPref(app).isUsePassword)
    }
}

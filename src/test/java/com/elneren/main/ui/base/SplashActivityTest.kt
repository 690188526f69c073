/*
 * Checks where SplashActivity's Continue button leads. remoteConfig writes a temporary JSON file
 * and points the remote.config system property at it, and the After method clears that property
 * again. continueFromSplash starts the launcher activity, lets five seconds pass, taps Continue
 * and returns the class started next. The cases cover first-run routing by config, the password
 * lock, the upsell and exit on back.
 */
package com.elneren.main.ui.base

import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.saveIsProInSharedPreferences
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.LoginPasswordActivity
import com.elneren.main.ui.main.PremiumActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashActivityTest : AppTest() {

    @After
    fun noRemoteConfig() {
        System.clearProperty("remote.config")
    }

    /** Remote settings as the console would publish them under the key the app reads. */
    private fun remoteConfig(vararg on: String) {
        // For "premium_screen" the file becomes {"after_v75":
        // "{\"premium_screen\":{\"value\":\"on\"}}"}, where the inner object is an escaped JSON
        // string.
        val settings = on.joinToString(",") { "\\\"$it\\\":{\\\"value\\\":\\\"on\\\"}" }
        val file = File.createTempFile("remote", ".json")
        file.writeText("{\"after_v75\": \"{$settings}\"}")
        System.setProperty("remote.config", file.path)
    }

    /** Starts the launcher activity, waits for Continue and taps it; returns the next screen. */
    private fun continueFromSplash(): String? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(SplashActivity::class.java, launch)
        // Five seconds of looper time, so that Continue has appeared before it is checked.
        idle(5)
        assertEquals(View.VISIBLE, splash.binding.continueBtn.visibility)
        splash.binding.continueBtn.performClick()
        // null when nothing was started.
        return nextStarted()?.component?.className
    }

    @Test
    fun firstRunGoesToTheScreenTheConfigNames() {
        remoteConfig("language_after_splash")
        assertEquals(LanguageActivity::class.java.name, continueFromSplash())
        // The first run clears userFirstTime.
        assertEquals(false, SharedPref(app).userFirstTime)

        remoteConfig("theme_after_splash")
        // Restores first-run state so that first-run routing runs again, now under the second
        // config file.
        SharedPref(app).userFirstTime = true
        assertEquals(ThemeActivity::class.java.name, continueFromSplash())
    }

    @Test
    fun laterRunsGoToTheLockScreenOnlyWhenAPasswordIsSetAndInUse() {
        SharedPref(app).userFirstTime = false
        assertEquals(DashboardActivity::class.java.name, continueFromSplash())

        SharedPref(app).setUsePassword(true)
        // usePassword alone does not lead to the lock screen; the password setup status must also
        // be true.
        assertEquals(DashboardActivity::class.java.name, continueFromSplash())

        SharedPref(app).setPasswordSetupStatus(true)
        assertEquals(LoginPasswordActivity::class.java.name, continueFromSplash())
    }

    @Test
    fun backOnTheSplashEndsTheApp() {
        val splash = start(SplashActivity::class.java)
        // Back is expected to call System.exit with status 0 and to finish the splash.
        assertEquals(0, exitStatus { splash.onBackPressedDispatcher.onBackPressed() })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theUpsellComesFirstWhenTheConfigAsksAndTheUserIsNotPro() {
        SharedPref(app).userFirstTime = false
        remoteConfig("premium_screen")
        assertEquals(PremiumActivity::class.java.name, continueFromSplash())

        val splash = start(SplashActivity::class.java)
        // Marks the user as pro while premium_screen is still on, because the property stays set
        // until After.
        splash.saveIsProInSharedPreferences(true)
        assertEquals(DashboardActivity::class.java.name, continueFromSplash())
    }
}

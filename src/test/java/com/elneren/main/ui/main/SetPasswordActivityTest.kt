/*
 * Covers the text-password screen from two entrances: the first-run path from splash through the
 * premium screen, and a direct start carrying the "FirstTime" source. A password set there goes on
 * to the security questions and is later checked by the lock screen. The second test shows the
 * same source becoming a change flow when a password already exists, which needs the current
 * password first.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.ui.base.SplashActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.PremiumActivity
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref as OlderSharedPref
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SetPasswordActivityTest : AppTest() {

    @After
    fun clearRemoteConfig() {
        // The first test points the remote config at a temp file through this system property, and
        // clearing it keeps later tests on the default config.
        System.clearProperty("remote.config")
    }

    private fun SetPasswordActivity.enter(password: String, confirm: String = password) {
        binding.Password.setText(password)
        binding.ConfirmPasd.setText(confirm)
        binding.nextPassword.performClick()
    }

    private fun assertDashboardOpens() {
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aTextPasswordSetOnFirstRunUnlocksTheDiary() {
        // First run with the upsell on: splash, then the premium screen, whose "continue with ads"
        // asks for a password once the tutorial has been seen.
        val config = File.createTempFile("remote", ".json").apply { deleteOnExit() }
        // The config value is itself a JSON string, so its inner quotes are escaped; it turns the
        // premium screen on.
        config.writeText("""{"after_v75": "{\"premium_screen\":{\"value\":\"on\"}}"}""")
        System.setProperty("remote.config", config.path)
        // The premium screen's continue-with-ads asks for a password only after the tutorial has
        // been seen, so that flag is set first.
        OlderSharedPref(app).setTutorialStatua(true)
        val splash = start(SplashActivity::class.java)
        idle(10)
        splash.binding.continueBtn.performClick()
        val premiumIntent = nextStarted()!!
        assertEquals(PremiumActivity::class.java.name, premiumIntent.component!!.className)
        val premium = start(PremiumActivity::class.java, premiumIntent)
        idle(5)
        premium.findViewById<View>(R.id.contwithad_s).performClick()
        val intent = nextStarted()!!
        assertEquals(SetPasswordActivity::class.java.name, intent.component!!.className)
        assertEquals("FirstTime", intent.getStringExtra("source"))

        val setup = start(SetPasswordActivity::class.java, intent)
        assertEquals("Set Password", setup.binding.enterNew.text.toString())
        setup.enter("opensesame")
        val questions = start(SecurityQuestionActivity::class.java, nextStarted()!!)
        questions.binding.ans1.setText("Rex")
        questions.binding.ans2.setText("Paris")
        questions.binding.next.performClick()
        assertDashboardOpens()
        // A text password is stored as typed, unlike the PIN entries in the other tests, which are
        // stored as a bracketed digit list.
        assertEquals("opensesame", SharedPref(app).getPassword())
        assertTrue(SharedPref(app).isPasswordSetup)
        assertTrue(SharedPref(app).isUsePassword)

        // The lock screen asks for that password.
        val dashboard = startDashboard()
        // For a text password, the drawer's menu_fingerprint item opens the lock screen with the
        // text field shown and the PIN layout hidden.
        dashboard.binding.navigationViewDiary.menu.performIdentifierAction(R.id.menu_fingerprint, 0)
        val lock = start(LoginPasswordActivity::class.java, nextStarted()!!)
        assertEquals(View.VISIBLE, lock.binding.enterPaswd.visibility)
        assertEquals(View.INVISIBLE, lock.binding.pinLayout.visibility)
        assertEquals("Enter your password", lock.binding.useTouchId.text.toString())
        // This entry is one character short of the stored password, so it gets an inline error and
        // no screen starts.
        lock.binding.enterPasd.setText("opensesam")
        lock.binding.loginBtn.performClick()
        assertEquals("Invalid password", lock.binding.enterPaswd.error.toString())
        assertNull(nextStarted())
        lock.binding.enterPasd.setText("opensesame")
        lock.binding.loginBtn.performClick()
        assertDashboardOpens()
    }

    @Test
    fun aPasswordMustBeLongEnoughConfirmedAndAChangeNeedsTheCurrentOne() {
        val first = start(SetPasswordActivity::class.java, Intent().putExtra("source", "FirstTime"))
        // Two characters get the blank message, so the check covers length as well as emptiness.
        first.enter("ab")
        assertEquals("Cannot be blank", first.binding.loPasd.error.toString())
        first.enter("opensesame", "opensesam")
        assertEquals("Both passwords should be the same", first.binding.loConfirm.error.toString())
        // Nothing was saved, and an unset password reads back as the text "null".
        assertEquals("null", SharedPref(app).getPassword())
        assertNull(nextStarted())

        SharedPref(app).setPassword("opensesame")
        SharedPref(app).passwordType = "PASSWORD"
        SharedPref(app).setPasswordSetupStatus(true)
        SharedPref(app).setUsePassword(true)
        // The source is the same as on a first run, but the stored password turns the screen into
        // a change that asks for the current one.
        val change = start(SetPasswordActivity::class.java, Intent().putExtra("source", "FirstTime"))
        assertEquals("Enter current password", change.binding.enterNew.text.toString())
        // Skip would turn the lock off, so it waits for the current password.
        assertEquals(View.GONE, change.binding.btnSkip.visibility)
        change.enter("letmein")
        // A wrong current password shows a toast and leaves the prompt unchanged.
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast())
        assertEquals("Enter current password", change.binding.enterNew.text.toString())
        change.enter("opensesame")
        assertEquals("Enter New Password", change.binding.enterNew.text.toString())
        assertEquals(View.GONE, change.binding.btnSkip.visibility)
        // Once the current password matches, one entry confirmed with itself replaces it, and the
        // type stays PASSWORD.
        change.enter("letmein")
        assertDashboardOpens()
        assertEquals("letmein", SharedPref(app).getPassword())
        assertEquals("PASSWORD", SharedPref(app).passwordType)
    }
}

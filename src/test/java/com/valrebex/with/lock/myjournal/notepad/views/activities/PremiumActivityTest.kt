/*
 * Covers the premium upsell. When the remote config enables it, the splash screen opens
 * PremiumActivity, and "continue with ads" turns visible only after a delay. The screen binds the
 * in-app billing service, and a purchase whose signature does not verify leaves the pro flag off.
 * After continuing, the next screen depends on the tutorial flag in the valrebex SharedPref and on
 * the password flags in the elneren SharedPref, the two separate preference classes these tests
 * use.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.ui.base.SplashActivity
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.LoginPasswordActivity
import com.elneren.main.ui.main.SetPasswordActivity
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.views.activities.Tutorials.TutorialActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PremiumActivityTest : AppTest() {

    /** Splash's Continue with the remote-config upsell on; returns what it opens. */
    private fun continueFromSplashWithUpsell(): Intent {
        // The remote-config file holds a JSON string nested inside JSON, which is why the inner
        // quotes are escaped. Its path reaches the app through the remote.config system property.
        val config = File.createTempFile("remote", ".json").apply {
            writeText("""{"after_v75": "{\"premium_screen\":{\"value\":\"on\"}}"}""")
            deleteOnExit()
        }
        // idle(10) runs inside the try, so the splash setup still sees the property. The finally
        // clears the property even if start throws, so later tests do not get the upsell.
        System.setProperty("remote.config", config.path)
        val splash = try {
            start(SplashActivity::class.java).also { idle(10) }
        } finally {
            System.clearProperty("remote.config")
        }
        splash.findViewById<View>(com.elneren.main.R.id.continueBtn).performClick()
        // The intent is returned instead of being started here, so callers start PremiumActivity
        // with the extras the splash screen put on it.
        val opened = nextStarted()!!
        assertEquals(PremiumActivity::class.java.name, opened.component!!.className)
        return opened
    }

    @Test
    fun splashOpensThePremiumScreen_continueWithAdsAppearsAndLeadsToTheTutorial() {
        val premium = start(PremiumActivity::class.java, continueFromSplashWithUpsell())
        val continueWithAds = premium.findViewById<View>(R.id.contwithad_s)
        // The button starts INVISIBLE, not GONE, and is VISIBLE after idle(4).
        assertEquals(View.INVISIBLE, continueWithAds.visibility)
        idle(4)
        assertEquals(View.VISIBLE, continueWithAds.visibility)

        // generateSequence keeps draining started services until nextStartedService returns null.
        // The billing bind action only has to appear among them.
        val bound = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertTrue(bound.contains("com.android.vending.billing.InAppBillingService.BIND"))
        premium.findViewById<View>(R.id.prem_btn_s).performClick()
        idle()
        // With no store answer, tapping premium leaves the user non-pro and the screen open.
        assertFalse(checkIfUserIsPro(premium))
        assertFalse(premium.isFinishing)

        continueWithAds.performClick()
        assertTrue(premium.isFinishing)
        val next = nextStarted()!!
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        // The next intent goes to the tutorial and carries source "SplashActivity".
        assertEquals("SplashActivity", next.getStringExtra("source"))
    }

    @Test
    fun afterTheTutorialContinueGoesToTheLockOrToTheDashboard() {
        // The tutorial notes that it was seen; the current lock settings write the password flags.
        SharedPref(app).setTutorialStatua(true)
        val pref = com.elneren.main.data.utils.SharedPref(app)

        // There are three cases. Password in use and set up leads to LoginPasswordActivity. In use
        // but not set up leads to SetPasswordActivity with source "FirstTime". Not in use leads to
        // DashboardActivity.
        pref.setUsePassword(true)
        pref.setPasswordSetupStatus(true)
        assertEquals(LoginPasswordActivity::class.java.name, continueWithAds().component!!.className)

        pref.setPasswordSetupStatus(false)
        val setPassword = continueWithAds()
        assertEquals(SetPasswordActivity::class.java.name, setPassword.component!!.className)
        assertEquals("FirstTime", setPassword.getStringExtra("source"))

        pref.setUsePassword(false)
        assertEquals(DashboardActivity::class.java.name, continueWithAds().component!!.className)
    }

    @Test
    fun aLockInUseIsStillAskedForAfterThePremiumScreen() {
        val pref = com.elneren.main.data.utils.SharedPref(app)
        // The user is marked as not first-time, so the only thing that can send them to
        // LoginPasswordActivity is the lock being in use.
        pref.userFirstTime = false
        pref.setUsePassword(true)
        pref.setPasswordSetupStatus(true)
        val premium = start(PremiumActivity::class.java, continueFromSplashWithUpsell())
        idle(4)
        premium.findViewById<View>(R.id.contwithad_s).performClick()
        assertEquals(LoginPasswordActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun anUnpaidStoreLeavesTheProFlagOff() {
        val premium = start(PremiumActivity::class.java)
        premium.findViewById<View>(R.id.prem_btn_s).performClick()
        idle()

        // The store hands back a purchase whose signature the licence key does not verify.
        val answer = Intent()
            .putExtra("RESPONSE_CODE", 0)
            .putExtra("INAPP_PURCHASE_DATA", """{"productId":"com.valrebex.inapp","purchaseToken":"token"}""")
            .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl")
        // The result is delivered as if from the request with code 32459. The test only passes if
        // that code matches the request the screen handles.
        shadowOf(premium).callOnActivityResult(32459, Activity.RESULT_OK, answer)
        idle()

        // The purchase is rejected: neither pref flag is set, the screen stays open, and nothing
        // new is started.
        assertFalse(SharedPref(app).isBillPayed)
        assertFalse(checkIfUserIsPro(premium))
        assertFalse(premium.isFinishing)
        assertNull(nextStarted())
    }

    /** Opens the premium screen as Splash, Language and Theme do and taps "continue with ads". */
    private fun continueWithAds(): Intent {
        // The screen is started without the splash intent. idle(4) gives the button time to become
        // visible before the tap.
        val premium = start(PremiumActivity::class.java)
        idle(4)
        premium.findViewById<View>(R.id.contwithad_s).performClick()
        return nextStarted()!!
    }
}

/*
 * Tests the lock screen. lockWith stores a password in list text such as [1, 2, 3, 4], its type
 * and two security answers, and turns both setup and use on. The splash's Continue then leads to
 * LoginPasswordActivity, and that intent is what the tests start. The tests cover right and wrong
 * PINs and patterns, the fallback without a fingerprint sensor, the forgot path to a new PIN, and
 * the dashboard's fingerprint item.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.ui.base.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class LoginPasswordActivityTest : AppTest() {

    private fun lockWith(password: String, type: String) {
        SharedPref(app).setPassword(password)
        SharedPref(app).passwordType = type
        SharedPref(app).setAnswers("Rex", "Paris")
        SharedPref(app).setPasswordSetupStatus(true)
        SharedPref(app).setUsePassword(true)
    }

    /** The splash's Continue opens the lock screen when a password is set and in use. */
    private fun lockIntentFromSplash(): Intent {
        val splash = start(SplashActivity::class.java)
        idle(10)
        splash.binding.continueBtn.performClick()
        val intent = nextStarted()!!
        assertEquals(LoginPasswordActivity::class.java.name, intent.component!!.className)
        return intent
    }

    private fun lockScreenFromSplash() = start(LoginPasswordActivity::class.java, lockIntentFromSplash())

    /** The dashboard's drawer item "fingerprint lock". */
    private fun fingerprintItem(): Intent {
        val dashboard = startDashboard()
        // performIdentifierAction runs the drawer item without opening the drawer.
        dashboard.binding.navigationViewDiary.menu.performIdentifierAction(R.id.menu_fingerprint, 0)
        return nextStarted()!!
    }

    private fun assertDashboardOpens() {
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun theRightPinUnlocksAndAWrongOneSaysSo() {
        lockWith("[1, 2, 3, 4]", "PIN")
        val lock = lockScreenFromSplash()
        assertEquals(View.VISIBLE, lock.binding.pinLayout.visibility)
        assertEquals("Enter your PIN", lock.binding.useTouchId.text.toString())

        // A wrong PIN shows a snackbar, empties the box and starts nothing.
        assertEquals(
            "Wrong Pin.",
            lock.snackbarAfter { lock.typePin("1235") }
        )
        assertEquals("", lock.binding.pincodeBox.text.toString())
        assertNull(nextStarted())

        lock.typePin("1234")
        assertDashboardOpens()
        // The lock screen closes behind the diary; Back does not lead to it.
        assertTrue(lock.isFinishing)
    }

    @Test
    fun theRightPatternUnlocksAndAWrongOneIsRefused() {
        // Nodes count row by row from 0 at the top left. So 2, 4, 6, 3 is top right, centre,
        // bottom left and middle left. The wrong pattern differs only in its last node, 7.
        lockWith("[2, 4, 6, 3]", "PATTERN")
        val lock = lockScreenFromSplash()
        assertEquals(View.VISIBLE, lock.binding.patternLock.visibility)
        assertEquals("Draw your pattern", lock.binding.useTouchId.text.toString())

        assertEquals(
            "Incorrect Pattern!",
            lock.snackbarAfter { lock.binding.patternLock.draw(2, 4, 6, 7) }
        )
        assertNull(nextStarted())

        lock.binding.patternLock.draw(2, 4, 6, 3)
        assertDashboardOpens()
    }

    @Test
    fun withoutFingerprintHardwareTheLockFallsBackToThePin() {
        lockWith("[1, 2, 3, 4]", "PIN")
        // Fingerprint unlock was turned on (on a device that had a sensor); here there is none.
        SharedPref(app).setToggleFinger("true")
        // The screen tries the fingerprint dialog as it is created and says why it cannot.
        val controller = Robolectric.buildActivity(LoginPasswordActivity::class.java, lockIntentFromSplash()).create()
        val lock = controller.get()
        assertEquals("Enable Fingerprint from Mobile Settings to start with Finger Lock", lock.snackbarText())
        controller.start().resume().visible()
        idle()
        // The PIN pad is shown and the fingerprint animation is hidden.
        assertEquals(View.VISIBLE, lock.binding.pinLayout.visibility)
        assertEquals(View.INVISIBLE, lock.binding.animationView.visibility)

        // While the toggle is still true, usePaswd keeps the PIN pad and its prompt.
        lock.binding.usePaswd.performClick()
        assertEquals(View.VISIBLE, lock.binding.pinLayout.visibility)
        assertEquals("Enter your PIN", lock.binding.useTouchId.text.toString())

        // With fingerprint unlock off, "Use fingerprint" says where to turn it on.
        SharedPref(app).setToggleFinger("false")
        assertEquals(
            "Enable Fingerprint from Mobile Settings to start with Finger Lock",
            lock.snackbarAfter { lock.binding.usePaswd.performClick() }
        )
        assertEquals(View.VISIBLE, lock.binding.pinLayout.visibility)
    }

    @Test
    fun forgotLeadsThroughTheSecurityAnswersToANewPin() {
        lockWith("[1, 2, 3, 4]", "PIN")
        val lock = lockScreenFromSplash()
        lock.binding.forgetPassword.performClick()
        val questionsIntent = nextStarted()!!
        // The questions screen gets source LoginActivity. The answers typed match those lockWith
        // saved.
        assertEquals("LoginActivity", questionsIntent.getStringExtra("source"))
        val questions = start(SecurityQuestionActivity::class.java, questionsIntent)
        questions.binding.ans1.setText("Rex")
        questions.binding.ans2.setText("Paris")
        questions.binding.next.performClick()

        val setupIntent = nextStarted()!!
        assertEquals(SetPasswordNewActivity::class.java.name, setupIntent.component!!.className)
        val setup = start(SetPasswordNewActivity::class.java, setupIntent)
        // The old PIN is not asked for.
        assertEquals("Set a 4-digit PIN", setup.binding.setPatternText.text.toString())
        // The new PIN is typed twice. It must be saved in the same list text form, with setup and
        // use both true.
        setup.typePin("9876")
        setup.typePin("9876")
        assertDashboardOpens()
        assertEquals("[9, 8, 7, 6]", SharedPref(app).getPassword())
        assertTrue(SharedPref(app).isPasswordSetup)
        assertTrue(SharedPref(app).isUsePassword)
    }

    @Test
    fun theDashboardFingerprintItemOpensTheLockOrAsksForAPassword() {
        lockWith("[1, 2, 3, 4]", "PIN")
        // With a password set up and in use, the item opens the lock screen. Turning use off makes
        // it show a toast and open setup with source FirstTime.
        assertEquals(LoginPasswordActivity::class.java.name, fingerprintItem().component!!.className)

        SharedPref(app).setUsePassword(false)
        val setup = fingerprintItem()
        assertEquals("Setup Password To Use Fingerprint Feature", ShadowToast.getTextOfLatestToast())
        assertEquals(SetPasswordNewActivity::class.java.name, setup.component!!.className)
        assertEquals("FirstTime", setup.getStringExtra("source"))
    }
}

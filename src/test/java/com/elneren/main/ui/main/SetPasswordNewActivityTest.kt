/*
 * Exercises the PIN and pattern setup screen reached from the dashboard's lock button and lock
 * settings. A new PIN or pattern is entered twice and stored as a bracketed list of digits or node
 * indices, along with its type. The security questions then finish the setup and open the
 * dashboard. When a lock exists, the current PIN or pattern must match before the tabs appear and
 * a new lock can be chosen. Mismatches and short patterns are refused with snackbars and store
 * nothing.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.view.View
import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SetPasswordNewActivityTest : AppTest() {

    /** Lock settings' "set or change" row opens the PIN and pattern setup, as the app does. */
    private fun openSetup(): SetPasswordNewActivity {
        val dashboard = startDashboard()
        // The lock button leads to lock settings, where const2 is the set-or-change row; the
        // launched intent is checked to target the setup screen before it is started.
        dashboard.binding.btnLock.performClick()
        idle()
        val lock = start(LockSettingActivity::class.java, nextStarted()!!)
        lock.binding.const2.performClick()
        val intent = nextStarted()!!
        assertEquals(SetPasswordNewActivity::class.java.name, intent.component!!.className)
        return start(SetPasswordNewActivity::class.java, intent)
    }

    /**
     * The single prompt line reflects the current step, so tests read it after each entry.
     */
    private fun SetPasswordNewActivity.prompt() = binding.setPatternText.text.toString()

    /** The security questions the setup goes on to, answered; the dashboard opens. */
    private fun answerSecurityQuestions(intent: Intent) {
        assertEquals(SecurityQuestionActivity::class.java.name, intent.component!!.className)
        // The setup sends this source, and with it the questions screen asks to set answers rather
        // than check them.
        assertEquals("SetPasswordActivity", intent.getStringExtra("source"))
        val questions = start(SecurityQuestionActivity::class.java, intent)
        assertEquals("Set your security questions", questions.binding.tvDescription.text.toString())
        questions.binding.ans1.setText("Rex")
        questions.binding.ans2.setText("Paris")
        questions.binding.next.performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("Rex", SharedPref(app).getAnswer1())
        assertEquals("Paris", SharedPref(app).getAnswer2())
        assertTrue(SharedPref(app).isPasswordSetup)
        assertTrue(SharedPref(app).isUsePassword)
    }

    @Test
    fun pinEnteredTwiceThenSecurityAnswersTurnTheLockOn() {
        val setup = openSetup()
        assertEquals("Set a 4-digit PIN", setup.prompt())
        setup.typePin("1234")
        assertEquals("Enter the PIN again to confirm", setup.prompt())
        setup.typePin("1234")
        // A PIN of 1234 is stored as "[1, 2, 3, 4]", one element per digit, and the setup finishes
        // itself before the questions start.
        assertEquals("[1, 2, 3, 4]", SharedPref(app).getPassword())
        assertEquals("PIN", SharedPref(app).passwordType)
        assertTrue(setup.isFinishing)
        answerSecurityQuestions(nextStarted()!!)
    }

    @Test
    fun patternDrawnTwiceThenSecurityAnswersTurnTheLockOn() {
        val setup = openSetup()
        setup.binding.pattern.performClick()
        idle()
        assertEquals("Draw a pattern with at least 4 dots", setup.prompt())
        assertEquals(View.VISIBLE, setup.binding.patternLockView.visibility)
        // Nodes are given by index, and 0, 1, 2, 5 is stored in that order as "[0, 1, 2, 5]".
        setup.binding.patternLockView.draw(0, 1, 2, 5)
        assertEquals("Draw the pattern again to confirm", setup.prompt())
        setup.binding.patternLockView.draw(0, 1, 2, 5)
        assertEquals("[0, 1, 2, 5]", SharedPref(app).getPassword())
        assertEquals("PATTERN", SharedPref(app).passwordType)
        answerSecurityQuestions(nextStarted()!!)
    }

    @Test
    fun aChangeNeedsTheCurrentPinFirst() {
        SharedPref(app).setPassword("[1, 2, 3, 4]")
        SharedPref(app).passwordType = "PIN"
        SharedPref(app).setPasswordSetupStatus(true)
        SharedPref(app).setUsePassword(true)
        val setup = openSetup()
        assertEquals("Enter your current PIN", setup.prompt())
        // The tab layout stays hidden until the current PIN is proved, so the lock type cannot be
        // switched before that.
        assertEquals(View.INVISIBLE, setup.binding.simpleTabLayout.visibility)

        assertEquals(
            "Wrong Pin.",
            setup.snackbarAfter { setup.typePin("4321") }
        )
        // A wrong current PIN keeps the same prompt for another try.
        assertEquals("Enter your current PIN", setup.prompt())
        setup.typePin("1234")
        assertEquals("Set a 4-digit PIN", setup.prompt())
        assertEquals(View.VISIBLE, setup.binding.simpleTabLayout.visibility)

        // Once the current PIN is known, the new lock may be a pattern.
        setup.binding.pattern.performClick()
        idle()
        setup.binding.patternLockView.draw(6, 3, 0, 1)
        setup.binding.patternLockView.draw(6, 3, 0, 1)
        assertEquals("[6, 3, 0, 1]", SharedPref(app).getPassword())
        assertEquals("PATTERN", SharedPref(app).passwordType)
        answerSecurityQuestions(nextStarted()!!)
    }

    @Test
    fun theSecondEntryMustMatchAndAPatternNeedsFourNodes() {
        val setup = openSetup()
        setup.typePin("1234")
        // A second PIN that differs discards the first: the prompt returns to the first step, and
        // the next entry starts over.
        assertEquals(
            "Pin Doesn't match",
            setup.snackbarAfter { setup.typePin("5678") }
        )
        assertEquals("Set a 4-digit PIN", setup.prompt())
        // The next entry is a first try again.
        setup.typePin("5678")
        assertEquals("Enter the PIN again to confirm", setup.prompt())
        setup.binding.appCompatButton12.performClick()

        setup.binding.pattern.performClick()
        idle()
        // Three nodes are below the four-node minimum and are refused before any confirm step.
        assertEquals(
            "Select at least 4 nodes.",
            setup.snackbarAfter { setup.binding.patternLockView.draw(0, 1, 2) }
        )
        assertEquals("Draw a pattern with at least 4 dots", setup.prompt())
        setup.binding.patternLockView.draw(0, 1, 2, 5)
        // A confirming pattern that differs resets to the first-draw prompt, as the PIN mismatch
        // did.
        assertEquals(
            "Pattern Doesn't match",
            setup.snackbarAfter { setup.binding.patternLockView.draw(0, 3, 6, 7) }
        )
        assertEquals("Draw a pattern with at least 4 dots", setup.prompt())

        // After all the refusals nothing is stored, setup is still off, and no screen was
        // launched.
        assertEquals("null", SharedPref(app).getPassword())
        assertFalse(SharedPref(app).isPasswordSetup)
        assertEquals(null, nextStarted())
    }

    @Test
    fun aWrongCurrentPatternIsRefused() {
        SharedPref(app).setPassword("[0, 1, 2, 5]")
        SharedPref(app).passwordType = "PATTERN"
        SharedPref(app).setPasswordSetupStatus(true)
        val setup = openSetup()
        assertEquals("Draw your current pattern", setup.prompt())
        assertEquals(
            "Wrong Pattern.",
            setup.snackbarAfter { setup.binding.patternLockView.draw(0, 1, 2, 4) }
        )
        // A three-node attempt at the current pattern changes nothing, so the prompt still asks
        // for it.
        setup.binding.patternLockView.draw(0, 1, 2)
        assertEquals("Draw your current pattern", setup.prompt())
        setup.binding.patternLockView.draw(0, 1, 2, 5)
        assertEquals("Draw a pattern with at least 4 dots", setup.prompt())
        // The right pattern only opens the next step, and the stored pattern is unchanged until a
        // new one is confirmed.
        assertEquals("[0, 1, 2, 5]", SharedPref(app).getPassword())
    }
}

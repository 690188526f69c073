/*
 * Sets up a PIN lock with stored answers and reaches the security questions through the lock
 * screen's forgot link. It then checks that no wrong answer gets through or changes the stored
 * password.
 */
package com.elneren.main.ui.main

import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SecurityQuestionActivityTest : AppTest() {

    @Test
    fun shortOrWrongAnswersAreRefused() {
        SharedPref(app).setPassword("[1, 2, 3, 4]")
        SharedPref(app).passwordType = "PIN"
        SharedPref(app).setAnswers("Rex", "Paris")
        SharedPref(app).setPasswordSetupStatus(true)
        SharedPref(app).setUsePassword(true)
        // "Forgot" on the lock screen asks the questions, as the app does.
        val lock = start(LoginPasswordActivity::class.java)
        lock.binding.forgetPassword.performClick()
        val questions = start(SecurityQuestionActivity::class.java, nextStarted()!!)
        assertEquals("Answer your security questions", questions.binding.tvDescription.text.toString())

        // A too-short first answer and a too-short second answer each set a field error, and the
        // two messages differ by a trailing full stop.
        questions.binding.ans1.setText("Re")
        questions.binding.ans2.setText("Paris")
        questions.binding.next.performClick()
        assertEquals("Please enter the correct answer", questions.binding.ans1.error.toString())
        questions.binding.ans1.setText("Rex")
        questions.binding.ans2.setText("Pa")
        questions.binding.next.performClick()
        assertEquals("Please enter the correct answer.", questions.binding.ans2.error.toString())

        // This answer has full length but differs from the stored "Paris" only by case, and it is
        // still refused with a snackbar.
        questions.binding.ans2.setText("paris")
        assertEquals(
            "Invalid Answers",
            questions.snackbarAfter { questions.binding.next.performClick() }
        )
        // No screen opens, and the PIN and its setup flag stay as they were.
        assertNull(nextStarted())
        assertTrue(SharedPref(app).isPasswordSetup)
        assertEquals("[1, 2, 3, 4]", SharedPref(app).getPassword())
    }
}

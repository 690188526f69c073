/*
 * Checks the feedback screen reached from the dashboard drawer and the feedback screen's exit
 * paths. The submit button sends the typed text in a mail intent wrapped in a chooser and clears
 * the field. How the screen leaves depends on the paid flag in the valrebex SharedPref: an unpaid
 * user sees the loading overlay and waits, while a paid user leaves at once.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities

import android.content.Intent
import android.view.View
import android.widget.Button
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.google.android.material.navigation.NavigationView
import com.valrebex.with.lock.myjournal.notepad.utils.LineEditText
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackActivityTest : AppTest() {

    @Test
    fun dashboardFeedbackItemSendsTheTypedTextByMail() {
        val dashboard = start(DashboardActivity::class.java)
        dashboard.findViewById<NavigationView>(R.id.navigationViewDiary).menu
            .performIdentifierAction(R.id.feed_back, 0)

        // The intent the drawer item started is checked for its target, then reused to start the
        // screen so it gets the same extras.
        val intent = nextStarted()!!
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        val feedback = start(FeedbackActivity::class.java, intent)
        feedback.findViewById<LineEditText>(R.id.content_input).setText("Please add dark mode")
        feedback.findViewById<Button>(R.id.submit_btn).performClick()

        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33. The chooser carries the real send
        // intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail intent has the type message/rfc822, and its single recipient comes from the
        // EXTRA_EMAIL array.
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf("feedback@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Please add dark mode", mail.getStringExtra(Intent.EXTRA_TEXT))
        // After submitting, the input field is empty.
        assertEquals("", feedback.findViewById<LineEditText>(R.id.content_input).text.toString())

        // Unpaid: the screen shows the ad overlay and closes after the stored delay (2 s).
        assertEquals(View.VISIBLE, feedback.findViewById<View>(R.id.loading_root).visibility)
        // The screen is not finishing before idle(2) and is finishing after it.
        assertFalse(feedback.isFinishing)
        idle(2)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun paidUserLeavesAtOnce() {
        // The paid flag is written before start, so the screen reads the paid state when it is
        // created.
        SharedPref(app).payBillStatus(true)
        val feedback = start(FeedbackActivity::class.java)
        feedback.findViewById<View>(R.id.back_arrow).performClick()
        assertTrue(feedback.isFinishing)
        assertEquals(View.GONE, feedback.findViewById<View>(R.id.loading_root).visibility)
    }
}

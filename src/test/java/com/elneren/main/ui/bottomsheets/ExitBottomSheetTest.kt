/*
 * Checks the dashboard's exit sheet. A Back press, sent as a key down and then a key up, must show
 * the sheet and leave the dashboard running.
 */
package com.elneren.main.ui.bottomsheets

import android.view.KeyEvent
import android.widget.TextView
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.openDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExitBottomSheetTest : AppTest() {

    @Test
    fun backShowsTheSheetAndItsButtonEndsTheApp() {
        val dash = openDashboard()
        dash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        val sheet = dash.exitBottomSheet
        assertTrue(sheet.isVisible)
        assertFalse(dash.isFinishing)
        val tap = sheet.requireView().findViewById<TextView>(R.id.tapToExit)
        assertEquals("Tap here to exit", tap.text.toString())

        // exitStatus runs the click and returns the status the process ends with. Here it must be
        // 0, and the dashboard must then be finishing.
        assertEquals(0, exitStatus { tap.performClick() })
        assertTrue(dash.isFinishing)
    }
}

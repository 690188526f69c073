package com.elneren.main.ui.main

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elneren.main.AppTest
import com.elneren.main.R
import com.itsxtt.patternlock.PatternLockView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What the user does and sees on the lock screens, shared by their tests. */

/** Presses the keypad buttons of a PIN screen, one per digit. */
fun Activity.typePin(digits: String) {
    val keys = mapOf(
        '1' to R.id.appCompatButton1, '2' to R.id.appCompatButton2, '3' to R.id.appCompatButton3,
        '4' to R.id.appCompatButton4, '5' to R.id.appCompatButton5, '6' to R.id.appCompatButton6,
        '7' to R.id.appCompatButton7, '8' to R.id.appCompatButton8, '9' to R.id.appCompatButton9,
        '0' to R.id.appCompatButton11
    )
    digits.forEach { findViewById<View>(keys.getValue(it)).performClick() }
}

/**
 * Draws through the given nodes as a finger would: down on the first, straight moves to each next
 * one, up on the last. Node i sits at the centre of row i / 3, column i % 3 of the padded area.
 */
fun PatternLockView.draw(vararg nodes: Int) {
    val cellWidth = (width - paddingLeft - paddingRight) / 3f
    val cellHeight = (height - paddingTop - paddingBottom) / 3f
    check(cellWidth > 0 && cellHeight > 0) { "the pattern view is not laid out" }
    fun x(node: Int) = paddingLeft + cellWidth * (node % 3 + 0.5f)
    fun y(node: Int) = paddingTop + cellHeight * (node / 3 + 0.5f)
    val down = SystemClock.uptimeMillis()
    var time = down
    fun send(action: Int, node: Int) {
        val event = MotionEvent.obtain(down, time, action, x(node), y(node), 0)
        dispatchTouchEvent(event)
        event.recycle()
        time += 50
    }
    send(MotionEvent.ACTION_DOWN, nodes.first())
    nodes.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, nodes.last())
}

/** Starts the dashboard as the app does and drops what it asks Android for on the way. */
fun AppTest.startDashboard(): DashboardActivity {
    val dashboard = start(DashboardActivity::class.java)
    while (nextStarted() != null) continue
    return dashboard
}

/** The text of the snackbar the action shows, or null; earlier snackbars are let go first. */
fun Activity.snackbarAfter(action: () -> Unit): String? {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    action()
    return snackbarText()
}

/** The text of the snackbar on the window, letting the main looper run for up to a second. */
fun Activity.snackbarText(): String? {
    val looper = shadowOf(Looper.getMainLooper())
    val end = SystemClock.uptimeMillis() + 1000
    while (true) {
        val text = window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        if (text != null) return text.text.toString()
        if (SystemClock.uptimeMillis() > end || looper.nextScheduledTaskTime == Duration.ZERO) return null
        looper.runOneTask()
    }
}

/*
 * When run, makes both btnCancel and btnContWithads visible; because it changes views, it must run
 * on the UI thread.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import android.view.View
import android.widget.Button
import android.widget.ImageView

internal class ShowPremButtonsRunnable(private val btnCancel: ImageView, private val btnContWithads: Button) : Runnable {
    override fun run() {
        btnCancel.visibility = View.VISIBLE
        btnContWithads.visibility = View.VISIBLE
    }
}

/*
 * Posted as a Runnable, it makes the splash screen's start button visible once its run method
 * executes.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.splashactivity

import android.view.View
import android.widget.Button
import com.valrebex.with.lock.myjournal.notepad.R

class SetUpRemoteConfigRunnable2(val parent: SplashActivitySetUpRemoteConfigListener) : Runnable{
    override fun run() {
        val button = parent.getSplashActivity().findViewById<Button>(R.id.btn_start)
        // Views may only be changed on the main thread, and the !! assertion throws if the layout
        // lacks btn_start.
        button!!.visibility = View.VISIBLE
    }
}

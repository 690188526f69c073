/*
 * A shared singleton click listener that takes clicks and does nothing with them.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) { // No operation; do nothing
    }
}

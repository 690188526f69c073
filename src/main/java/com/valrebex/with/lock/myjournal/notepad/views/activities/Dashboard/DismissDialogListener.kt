/*
 * A click listener that dismisses the dialog it was given when built.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import android.app.Dialog
import android.view.View

internal class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

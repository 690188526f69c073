/*
 * Dismisses the ObjectRef's dialog on click; because it is read then and not at construction, it
 * must be set first.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

internal class DialogDismissListener(private val dialog: Ref.ObjectRef<Dialog?>) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.dialog.element!!.dismiss()
    }
}

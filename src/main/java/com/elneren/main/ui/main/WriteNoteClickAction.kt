/*
 * Forwards a click to DashboardActivity's writeNoteActFun as a no-argument function.
 */
package com.elneren.main.ui.main

internal class WriteNoteClickAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.writeNoteActFun()
    }

}

/*
 * Forwards a click to DashboardActivity's checkListActFun as a no-argument function.
 */
package com.elneren.main.ui.main

internal class CheckListClickAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.checkListActFun()
    }

}

/*
 * Forwards a click to DashboardActivity's lockActivityFun as a no-argument function.
 */
package com.elneren.main.ui.main

internal class LockClickAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.lockActivityFun()
    }

}

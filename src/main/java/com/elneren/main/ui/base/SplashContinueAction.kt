/*
 * Keeps the two password flags given at construction; each invoke logs the "splash_continue"
 * event, then calls continueFun with those flags.
 */
package com.elneren.main.ui.base

internal class SplashContinueAction(
    private val activity: SplashActivity,
    private val isPasswordSetup: Boolean,
    private val isPasswordUse: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.logEvent("splash_continue")
        activity.continueFun(isPasswordSetup, isPasswordUse)
    }
}

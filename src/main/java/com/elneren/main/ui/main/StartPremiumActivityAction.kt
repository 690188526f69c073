package com.elneren.main.ui.main

import android.content.Intent

// Action that launches the premium/subscription activity from a given DashboardActivity context
internal class StartPremiumActivityAction(
    private val activity: DashboardActivity
) : () -> Unit {

    /**
     * The dashboard is both launcher and Intent context; no extras or flags are passed.
     */
    override fun invoke() {
        // Start the PremiumActivity
        activity.startActivity(
            Intent(
                activity,
                PremiumActivity::class.java
            )
        )
    }
}

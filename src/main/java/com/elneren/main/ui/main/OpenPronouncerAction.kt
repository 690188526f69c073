package com.elneren.main.ui.main

import com.elneren.main.data.utils.Constants
import com.elneren.main.data.utils.launchMarketForPlayStoreUrl

// Action that logs and opens the Pronouncer Play Store app link
internal class OpenPronouncerAction(
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        // Logged before launching the store; the event name includes its trailing space exactly.
        activity.logEvent("pronouncer_clicked ")
        launchMarketForPlayStoreUrl(activity, Constants.playAppTwoLink)
    }
}

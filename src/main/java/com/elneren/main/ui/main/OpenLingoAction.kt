package com.elneren.main.ui.main

import com.elneren.main.data.utils.Constants
import com.elneren.main.data.utils.launchMarketForPlayStoreUrl

// Action that logs and opens the Lingo Play Store app link
internal class OpenLingoAction(
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        // Logged before launching the store; the event name includes its trailing space exactly.
        activity.logEvent("go_lingo_clicked ")
        launchMarketForPlayStoreUrl(activity, Constants.playAppOneLink)
    }
}

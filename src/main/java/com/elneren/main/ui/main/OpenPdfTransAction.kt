package com.elneren.main.ui.main

import com.elneren.main.data.utils.Constants
import com.elneren.main.data.utils.launchMarketForPlayStoreUrl

// Action that logs and opens the Pdf Translator Play Store app link
internal class OpenPdfTransAction(
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        // Logged before the store launch; this event name has no trailing space.
        activity.logEvent("pdf_trans_clicked")
        launchMarketForPlayStoreUrl(activity, Constants.playAppThreeLink)
    }
}

package com.elneren.main.ui.main

import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity

// Action that dismisses AdLoadingDialog via utility and opens premium screen
internal class DismissAdLoadingAndOpenPremiumAction(
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        // The dialog is dismissed first, then PremiumActivity is started from this activity.
        dismissAdLoadingDialog(activity.adLoadingDialog)
        moveToPremiumActivity(activity)
    }
}

/*
 * Closes the dashboard's ad-loading dialog, then navigates to the premium screen, both through
 * shared utility functions given the same activity.
 */
package com.elneren.main.ui.main

import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity

// Action used in onResume — dismiss + open premium
internal class DismissAdLoadingAndOpenPremiumOnResumeAction(
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        dismissAdLoadingDialog(activity.adLoadingDialog)
        moveToPremiumActivity(activity)
    }
}

package com.elneren.main.ui.main

import com.elneren.main.data.utils.dismissAdLoadingDialog

// Action used in onResume to dismiss the AdLoadingDialog
internal class DismissAdLoadingOnResumeAction(
    private val activity: DashboardActivity
) : () -> Unit {
    /**
     * Same body as DismissAdLoadingDialogAction; it only dismisses and never navigates.
     */
    override fun invoke() {
        dismissAdLoadingDialog(activity.adLoadingDialog)
    }
}

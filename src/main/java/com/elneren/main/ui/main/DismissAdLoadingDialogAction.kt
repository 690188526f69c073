package com.elneren.main.ui.main

import com.elneren.main.data.utils.dismissAdLoadingDialog

// Action that simply dismisses the AdLoadingDialog, no extra navigation
internal class DismissAdLoadingDialogAction(
    private val activity: DashboardActivity
) : () -> Unit {
    /**
     * Only dismisses the dialog; unlike the premium variant, nothing opens afterwards.
     */
    override fun invoke() {
        dismissAdLoadingDialog(activity.adLoadingDialog)
    }
}

/*
 * Makes the dashboard's banner container visible and asks the activity's collapsible ad helper to
 * show its ad there.
 */
package com.elneren.main.ui.main

import com.elneren.lib.extension.beVisible
import com.elneren.main.databinding.ActivityDashboardBinding

// Action that shows the collapsible admob banner ad
internal class ShowCollapsibleAdAction(
    private val binding: ActivityDashboardBinding,
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        // The same adView is hidden by LoadNativeAdAction, so the action that runs last decides
        // its visibility.
        binding.adView.beVisible()
        activity.admobCollapsible.showCollapsibleAd(binding.adView)
    }
}

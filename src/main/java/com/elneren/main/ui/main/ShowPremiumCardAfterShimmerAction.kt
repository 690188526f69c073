package com.elneren.main.ui.main

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.databinding.ActivityDashboardBinding

// Action passed to loadNativeAd2onDemand as its second callback — hides the shimmer and shows the premium card
internal class ShowPremiumCardAfterShimmerAction(
    private val binding: ActivityDashboardBinding
) : () -> Unit {
    override fun invoke() {
        // Hides the shimmer, then shows the premium card; nothing here touches the native ad
        // views.
        binding.shimmer.beGone()
        binding.premiumCard.beVisible()
    }
}

package com.elneren.main.ui.main

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.databinding.ActivityDashboardBinding

// Action that hides the shimmer and shows the premium card
internal class ShowPremiumCardAfterShimmerAltAction(
    private val binding: ActivityDashboardBinding
) : () -> Unit {
    override fun invoke() {
        // Same two visibility steps as ShowPremiumCardAfterShimmerAction, kept as a separate
        // class.
        binding.shimmer.beGone()
        binding.premiumCard.beVisible()
    }
}

/*
 * Hides the banner ad view and, when remote config enables the dashboard native ad and a network
 * is available, reveals the native ad containers and requests a native ad on demand. It hands over
 * one callback that renders the ad into those containers and one that swaps the shimmer for the
 * premium card.
 */
package com.elneren.main.ui.main

import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.data.utils.isNetworkAvailable
import com.elneren.main.databinding.ActivityDashboardBinding

// Action that loads a native ad on demand and wires show/failure callbacks
internal class LoadNativeAdAction(
    private val binding: ActivityDashboardBinding,
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke() {
        // The banner is hidden even when no native ad ends up being requested.
        binding.adView.beGone()
        // The match is exact: only the string "on" enables it, and otherwise both native
        // containers keep their current visibility.
        if (RemoteDataConfig.remoteAdSettings.dashboard_native.value == "on" && isNetworkAvailable(activity)) {
            binding.nativeAdCard.beVisible()
            binding.nativeFrame.beVisible()
            activity.admobNative.loadNativeAd2onDemand(
                activity,
                RemoteDataConfig.admobAppNativeId,
                LoadNativeAdShowAction(activity, binding),
                ShowPremiumCardAfterShimmerAction(binding)
            )
        }
    }
}

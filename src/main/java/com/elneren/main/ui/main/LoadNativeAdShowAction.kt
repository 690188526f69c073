package com.elneren.main.ui.main

import com.elneren.main.databinding.ActivityDashboardBinding

// Action passed to loadNativeAd2onDemand as its first callback — shows native ad UI
internal class LoadNativeAdShowAction(
    private val activity: DashboardActivity,
    private val binding: ActivityDashboardBinding
) : () -> Unit {
    override fun invoke() {
        // Passes the media native layout with nativeAdCard and nativeFrame as targets; both
        // trailing callbacks are no-ops.
        activity.admobNative.showNativeAd2(
            activity.layoutInflater,
            com.elneren.ads.R.layout.admob_native_ad_with_media,
            binding.nativeAdCard,
            binding.nativeFrame,
            EmptyNativeShowListener,
            EmptyNativeFailedListener
        )
    }
}

package com.elneren.main.ui.base

import com.elneren.main.databinding.ActivitySplashBinding

/**
 * Empties nativeFrameTop, then adds shimmerTop back as its only child; clearing first detaches
 * shimmerTop if it was already there.
 */
internal fun resetNativeFrameTop(binding: ActivitySplashBinding) {
    binding.nativeFrameTop.removeAllViews()
    binding.nativeFrameTop.addView(binding.shimmerTop)
}

package com.elneren.main.ui.base

import com.elneren.main.databinding.ActivitySplashBinding

/**
 * Empties nativeFrameBottom, then adds shimmerBottom back as its only child; clearing first
 * detaches shimmerBottom if it was already there.
 */
internal fun resetNativeFrameBottom(binding: ActivitySplashBinding) {
    binding.nativeFrameBottom.removeAllViews()
    binding.nativeFrameBottom.addView(binding.shimmerBottom)
}

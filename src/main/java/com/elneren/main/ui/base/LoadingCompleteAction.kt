/*
 * Sets the loading bar and its label to 100, calls beInVisible on both, then calls beVisible on
 * the continue button through afterDelay(100).
 */
package com.elneren.main.ui.base

import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.databinding.ActivitySplashBinding

fun loadingCompleteAction(binding: ActivitySplashBinding) {
    binding.loadingProgress.progress = 100
    binding.txtLoading.text = "100%"
    binding.txtLoading.beInVisible()
    binding.loadingProgress.beInVisible()

    afterDelay(100) {
        binding.continueBtn.beVisible()
    }
}

/*
 * A countdown timer that ticks every 10 ms and maps elapsed time onto the first half (0–50) of the
 * splash progress bar and its percentage text.
 */
package com.elneren.main.ui.base

import android.os.CountDownTimer
import com.elneren.main.databinding.ActivitySplashBinding
import kotlin.math.roundToInt

class FirstProgressTimer(
    private val binding: ActivitySplashBinding,
    millis: Long,
) : CountDownTimer(millis, 10) {
    override fun onFinish() {
        cancel()
        // Sets the bar to exactly 50, since the last tick can stop below it.
        binding.loadingProgress.progress = 50
    }

    override fun onTick(millisUntilFinished: Long) {
        // The fraction uses a fixed 20000 ms span: with 5000 ms left, 15000/20000 × 50 = 37.5,
        // which rounds to 38.
        val firstHalfInt = (((20000 - millisUntilFinished) / 20000f) * 50f).roundToInt()
        binding.txtProgress.text = "${firstHalfInt}%"
        binding.loadingProgress.setProgress(firstHalfInt)
    }

}

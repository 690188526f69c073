/*
 * A countdown timer that ticks every 10 ms and maps elapsed time over millis onto 50–100 of the
 * progress bar. When it finishes, it sets 100 and calls the activity's showContinueButton.
 */
package com.elneren.main.ui.base

import android.os.CountDownTimer
import com.elneren.main.databinding.ActivitySplashBinding
import kotlin.math.roundToInt

class SecondHalfProgressTimer(
    private val binding: ActivitySplashBinding,
    private val activity: SplashActivity,
    private val millis: Long,
) : CountDownTimer(millis, 10) {
    override fun onFinish() {
        cancel()
        binding.loadingProgress.progress = 100

        activity.showContinueButton(binding, 0)

    }

    override fun onTick(millisUntilFinished: Long) {
        // With millis 4000 and 1000 ms left: 3000/4000 × 50 = 37.5, which rounds to 38, plus 50
        // gives 88.
        val secondHalfInt =
            (((millis - millisUntilFinished) / millis.toFloat()) * 50f).roundToInt() + 50
        binding.txtProgress.text = "${secondHalfInt}%"
        binding.loadingProgress.setProgress(secondHalfInt)
    }
}

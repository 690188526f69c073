/*
 * When invoked, schedules a swap on the main dispatcher that hides nativeCardTop with beGone and
 * shows nativeCardBottom with beVisible.
 */
package com.elneren.main.ui.base

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.databinding.ActivitySplashBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SwapNativeCardsLaunch(
    private val binding: ActivitySplashBinding
) : () -> Unit {
    override fun invoke() {
        // Both changes run in one coroutine on the main thread, top first, then bottom; invoke
        // itself returns before either runs.
        CoroutineScope(Dispatchers.Main).launch {
            binding.nativeCardTop.beGone()
            binding.nativeCardBottom.beVisible()
        }
    }
}

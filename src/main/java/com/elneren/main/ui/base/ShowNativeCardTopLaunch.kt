/*
 * When invoked, launches a coroutine on the main dispatcher that calls beInVisible on
 * nativeCardTop, so callers on any thread get the view change on the main thread.
 */
package com.elneren.main.ui.base

import com.elneren.lib.extension.beInVisible
import com.elneren.main.databinding.ActivitySplashBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowNativeCardTopLaunch(
    private val binding: ActivitySplashBinding
) : () -> Unit {
    override fun invoke() {
        // A new scope is built on each call, and invoke returns before the visibility change runs.
        CoroutineScope(Dispatchers.Main).launch {
            binding.nativeCardTop.beInVisible()
        }
    }
}

/*
 * A no-argument function that, when invoked, calls beGone on the nativeAdCard view from the
 * dashboard binding.
 */
package com.elneren.main.ui.main

import com.elneren.lib.extension.beGone
import com.elneren.main.databinding.ActivityDashboardBinding

internal class DashboardNativeAdHider(private val binding: ActivityDashboardBinding) : () -> Unit {
    override fun invoke() {
        binding.nativeAdCard.beGone()
    }

}

package com.elneren.main.ui.main

import com.elneren.main.databinding.ActivityDashboardBinding

// Action that collapses the scroll view to 0 height
internal class CollapseScrollViewAction(
    private val binding: ActivityDashboardBinding
) : () -> Unit {
    override fun invoke() {
        val params = binding.scrollView.layoutParams
        params?.height = 0
        // Reassigning layoutParams makes the view request a new layout at height 0.
        binding.scrollView.layoutParams = params
    }
}

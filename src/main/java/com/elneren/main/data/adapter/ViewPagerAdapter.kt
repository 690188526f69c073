/*
 * Gives ViewPager2 a new fragment whenever a page is created; FragmentStateAdapter manages those
 * fragments through the given manager and lifecycle.
 */
package com.elneren.main.data.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elneren.main.ui.main.theme.ChooseColorFragment
import com.elneren.main.ui.main.theme.ChooseIconFragment
import com.elneren.main.ui.main.theme.ChooseTextFragment

/**
 * The three customise pages in tab order: colour, text, app icon.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must match the branches below: the else branch takes position 2 and above, so a larger count
     * would add more icon pages.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ChooseColorFragment()
        1 -> ChooseTextFragment()
        else -> ChooseIconFragment()
    }
}
